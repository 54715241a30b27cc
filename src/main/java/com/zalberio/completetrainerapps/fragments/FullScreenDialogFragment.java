/*
 * Builds a full-screen dialog view whose content container stays invisible until the background
 * image has finished loading, whether or not the load succeeds. The steps run in a fixed order:
 * inflate, hide the container, insert the optional top view, start the image load, wire the OK
 * button, then call the subclass hook. Subclasses customise the dialog only through createTopView
 * and onContentCreated. It reports itself as an about screen that cannot refresh, and subclasses
 * cannot change either answer.
 */
package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalberio.completetrainerapps.R;

import common.ImageLoadCallback;
import common.ImageLoader;

public class FullScreenDialogFragment extends BaseFragment {
  public ViewGroup contentContainer;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    rootView = inflater.inflate(R.layout.full_screen_dialog_fragment, container, false);

    contentContainer = rootView.findViewById(R.id.content_container);
    // Hidden so the content does not appear over an unloaded background; both callbacks reveal it,
    // so a failed load still shows the dialog.
    contentContainer.setVisibility(View.INVISIBLE);

    View topView = createTopView(contentContainer);
    if(topView != null) {
      // Index 0 places the subclass view ahead of the children already in the layout's container.
      contentContainer.addView(topView, 0);
    }

    ImageLoader.loadImage(
        "full_screen_dialog_background.jpg",
        (ImageView) rootView.findViewById(R.id.full_screen_dialog_background_image),
        new ImageLoadCallback() {
          @Override
          public void onSuccess() {
            contentContainer.setVisibility(View.VISIBLE);
          }

          @Override
          public void onFailure() {
            contentContainer.setVisibility(View.VISIBLE);
          }
        });

    contentContainer.findViewById(R.id.dialog_ok_button).setOnClickListener(new ButtonClickListener(0));

    // Runs last, after the top view is added and the OK button is wired, so the hook can find and
    // change any of those views.
    onContentCreated(savedInstanceState);

    return rootView;
  }

  /**
   * Returns null by default, so no view is inserted unless a subclass supplies one.
   */
  public View createTopView(ViewGroup parent) {
    return null;
  }

  public void onContentCreated(Bundle savedInstanceState) {

  }

  @Override
  public final boolean isAboutScreen() {
    return true;
  }

  @Override
  public final boolean canRefresh() {
    return false;
  }
}
