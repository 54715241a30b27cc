/*
 * Base for custom-program screens that show their content over a background image. onCreateView
 * inflates the shared dialog layout, keeps the content hidden until the background image has
 * finished loading, and on Lollipop and later adds the status bar height to the top padding.
 * Subclasses customise the screen through two hooks that are called in a fixed order:
 * createContentView provides an optional header view, which is inserted first, and setupContent
 * runs last, once the close button is wired.
 */
package com.zalberio.completemusicreadingtrainer.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalberio.completemusicreadingtrainer.CustomProgramHelper;
import com.zalberio.completemusicreadingtrainer.R;

import app.trainer.core.ImageLoaderOptions;
import app.trainer.core.Session;

public class CustomProgramDialogFragment extends BaseFragment {

    public Session program;
    public CustomProgramHelper helper;
    public ViewGroup contentView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);

        program = application.getSession();
        helper = application.getCustomProgramHelper();

        rootView = layoutInflater.inflate(R.layout.fragment_custom_program_dialog,
                container, false);

        contentView = rootView.findViewById(R.id.content);
        // Hidden so the content does not appear before its background image.
        contentView.setVisibility(ViewGroup.INVISIBLE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop onward the content is pushed down by the status bar height, on top of
            // its existing padding.
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    contentView.getPaddingTop() + mainActivity.systemBars.getStatusBarHeight(),
                    contentView.getPaddingRight(),
                    contentView.getPaddingBottom()
            );
        }

        View headerContentView = createContentView(contentView);
        if(headerContentView != null) {
            // Index 0 places the subclass view ahead of the children already defined in the
            // layout.
            contentView.addView(headerContentView, 0);
        }

        ImageView backgroundImage = (ImageView)rootView.findViewById(R.id.background_image);
        // Both the success and the error callbacks reveal the content, so a failed image load does
        // not leave the screen empty.
        ImageLoaderOptions.loadImage("custom_program_background.jpg", backgroundImage, new ImageLoaderOptions.LoadListener() {
            @Override
            public void onSuccess() {
                showContent();
            }

            @Override
            public void onError() {
                showContent();
            }

            public void showContent() {
                contentView.setVisibility(ViewGroup.VISIBLE);
            }
        });

        contentView.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // Runs after the header view has been added, so subclasses can look up views inside it.
        setupContent(savedInstanceState);

        return rootView;
    }

    public View createContentView(ViewGroup contentView) {
        // Returning null means no header view is added.
        return null;
    }

    public void setupContent(Bundle savedInstanceState) {
        // Noop
    }

    @Override
    public boolean hasCustomHeader() {
        return false;
    }
}
