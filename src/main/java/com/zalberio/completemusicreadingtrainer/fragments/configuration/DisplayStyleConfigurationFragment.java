/*
 * Builds the display-style screen, wiring each of four rows to a listener created with this
 * fragment and a style number. setDisplayStyle puts a chosen style into the in-memory settings,
 * saves it, and schedules a delayed refresh through the app handler.
 */
package com.zalberio.completemusicreadingtrainer.fragments.configuration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;

import analytics.Analytics;
import tasks.DelayedRefreshTask;

public class DisplayStyleConfigurationFragment extends
        BaseConfigurationFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflateLayout(R.layout.fragment_base,
                R.layout.fragment_configuration_display_style, container);

        rootView.findViewById(R.id.display_style_modern).setOnClickListener(
                new DisplayStyleClickListener(this, 0));
        rootView.findViewById(R.id.display_style_classic).setOnClickListener(
                new DisplayStyleRowListener(this, 0));
        rootView.findViewById(R.id.display_style_handwritten).setOnClickListener(
                new DisplayStyleClickListener(this, 1));
        rootView.findViewById(R.id.display_style_jazz).setOnClickListener(
                new DisplayStyleRowListener(this, 1));

        return rootView;
    }

    @Override
    public void logScreen() {
        // Logs the same name that getScreenName returns, so the result matches the inherited
        // logScreen.
        Analytics.logScreenView("configuration_fragment_display_style", true, 1);
    }

    public final void setDisplayStyle(int style) {
        // The in-memory value changes immediately, and the saved copy is stored as text, so style
        // 1 is saved as "1". The refresh below runs 150 ms later on the app handler.
        app.settings.displayStyle = style;
        App.saveSetting("display_style", "" + style);

        // Apply the change after a short delay.
        App.instance.getHandler().postDelayed(new DelayedRefreshTask(this), 150L);
    }

    @Override
    public String getScreenName() {
        return "configuration_fragment_display_style";
    }
}
