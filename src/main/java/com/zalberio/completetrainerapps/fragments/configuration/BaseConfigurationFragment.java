/*
 * Base for configuration screens, with no hamburger menu, refresh or back button. Each subclass
 * supplies the name that saveDrillSelection passes to OverlayHelper.markSeen. After that,
 * saveDrillSelection either goes back one step or, when a bundle is present, strips its
 * "drillType" entry and hands it to ResourceUtils.launch.
 */
package com.zalberio.completetrainerapps.fragments.configuration;

import A1.ItemClickListener;

import b1.ResourceUtils;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.fragments.BaseFragment;

import i1.OverlayHelper;
import q1.EventBus;

public abstract class BaseConfigurationFragment extends BaseFragment {

    public abstract String getConfigurationName();

    @Override
    public final boolean hasExtraContent() {
        // Schedules work through App.runLater and reports extra content in every case.
        App.runLater(new ItemClickListener(18, this));
        return true;
    }

    @Override
    public final boolean hasHamburgerMenu() {
        return false;
    }

    @Override
    public final boolean canRefresh() {
        return false;
    }

    @Override
    public final boolean showsBackButton() {
        return false;
    }

    public final void saveDrillSelection() {
        OverlayHelper.markSeen(getConfigurationName(), true, 1, true);
        if (v == null) {
            EventBus.getInstance().goBack(1);
        } else {
            v.getInt("drillType");
            v.remove("drillType");
            ResourceUtils.launch(1, v);
        }
    }
}
