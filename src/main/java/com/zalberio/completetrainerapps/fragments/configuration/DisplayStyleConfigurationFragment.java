/*
 * Lets the user pick one of four display styles by tapping a card. Each card's listener carries
 * the style index, from text at 0 to colorful at 3. setDisplayStyle saves the choice both in the
 * in-memory settings and as a string preference, then posts a follow-up action.
 */
package com.zalberio.completetrainerapps.fragments.configuration;

import A1.ItemClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b1.LogTags;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.R;

public class DisplayStyleConfigurationFragment extends BaseConfigurationFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflateLayout(R.layout.content_main, R.layout.fragment_display_style_configuration, container);
        rootView.findViewById(R.id.text_card).setOnClickListener(new CardClickListener(this, 0));
        rootView.findViewById(R.id.western_card).setOnClickListener(new CardClickListener(this, 1));
        rootView.findViewById(R.id.extended_card).setOnClickListener(new CardClickListener(this, 2));
        rootView.findViewById(R.id.colorful_card).setOnClickListener(new CardClickListener(this, 3));

        return rootView;
    }

    @Override
    public final String getConfigurationName() {
        return "configuration_fragment_display_style";
    }

    public final void setDisplayStyle(final int displayStyle) {
        String tag = LogTags.TAG;

        App.instance.settings.displayStyle = displayStyle;
        // The preference holds the index as text, so style 2 is stored as "2".
        App.setPreference("display_style", String.valueOf(displayStyle));
        // The follow-up action runs 150 ms later on the app handler instead of right away.
        App.instance.getHandler().postDelayed(new ItemClickListener(19, this), 150);
    }
}
