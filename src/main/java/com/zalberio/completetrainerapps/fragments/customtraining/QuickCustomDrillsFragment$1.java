package com.zalberio.completetrainerapps.fragments.customtraining;

import actions.ActionListener;
import actions.ActionResult;

import com.google.android.gms.internal.play_billing.q0_2;

/**
 * Listener of the animation that takes a deleted drill's card away (DrillDeleteClickListener): at
 * its end, or cancelled, the "drill deleted" message offers to undo the delete of drillUid.
 */
class QuickCustomDrillsFragment$1 implements ActionListener {
    public final QuickCustomDrillsFragment fragment;
    public final String drillUid;

    public QuickCustomDrillsFragment$1(QuickCustomDrillsFragment fragment, String drillUid) {
        this.fragment = fragment;
        this.drillUid = drillUid;
    }

    @Override
    public final void onStart(ActionResult result) {}

    @Override
    public final void onPause() {}

    @Override
    public final void onStarted(ActionResult result) {
        throw null;
    }

    @Override
    public final void onResume() {}

    @Override
    public final void onCancel(ActionResult result) {
        q0_2.g(2131953087, 2131953082, new DrillDeleteConfirmCallback(this, drillUid, 2));
    }

    @Override
    public final void onFinished(ActionResult result) {
        onEnd(result);
    }

    @Override
    public final void onEnd(ActionResult result) {
        q0_2.g(2131953087, 2131953082, new DrillDeleteConfirmCallback(this, drillUid, 2));
    }
}
