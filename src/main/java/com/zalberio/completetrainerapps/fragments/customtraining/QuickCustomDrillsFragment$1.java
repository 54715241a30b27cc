package com.zalberio.completetrainerapps.fragments.customtraining;

import actions.ActionListener;
import actions.ActionResult;

import com.google.android.gms.internal.play_billing.q0_2;

/**
 * Listener for one drill's delete control. Click, confirm and long click all open the same
 * confirmation dialog for drillUid. Press, release and cancel do nothing.
 */
class QuickCustomDrillsFragment$1 implements ActionListener {
    public final QuickCustomDrillsFragment fragment;
    public final String drillUid;

    public QuickCustomDrillsFragment$1(QuickCustomDrillsFragment fragment, String drillUid) {
        this.fragment = fragment;
        this.drillUid = drillUid;
    }

    @Override
    public final void onPress(ActionResult result) {}

    @Override
    public final void onRelease() {}

    @Override
    public final void onDoubleClick(ActionResult result) {
        throw null;
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onLongClick(ActionResult result) {
        q0_2.g(2131953087, 2131953082, new DrillDeleteConfirmCallback(this, drillUid, 2));
    }

    @Override
    public final void onClick(ActionResult result) {
        onConfirm(result);
    }

    @Override
    public final void onConfirm(ActionResult result) {
        q0_2.g(2131953087, 2131953082, new DrillDeleteConfirmCallback(this, drillUid, 2));
    }
}
