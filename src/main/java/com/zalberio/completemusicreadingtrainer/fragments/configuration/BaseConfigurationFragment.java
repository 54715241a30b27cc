/*
 * Base for configuration screens that turns off swiping and the options menu, and makes going back
 * log the screen and restart the drill described by the fragment arguments. Each subclass supplies
 * the screen name used for logging.
 */
package com.zalberio.completemusicreadingtrainer.fragments.configuration;

import com.zalberio.completemusicreadingtrainer.DrillHelper;
import com.zalberio.completemusicreadingtrainer.fragments.BaseFragment;

import analytics.Analytics;

public abstract class BaseConfigurationFragment extends BaseFragment {

    @Override
    public void goBack() {

        startDrillFromArguments();
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isOptionsMenuEnabled() {
        return false;
    }

    public void logScreen() {
        Analytics.logScreenView(getScreenName(), true, 1);
    }

    /**
     * Requires non-null arguments, and the whole bundle is handed on together with its drillType.
     * Per the Bundle contract, a missing drillType reads as 0.
     */
    public void startDrillFromArguments() {
        logScreen();

        // Reopen the drill described by this fragment's arguments.
        DrillHelper.startDrill(getArguments().getInt("drillType"), getArguments(), activity);
    }

    public abstract String getScreenName();
}
