/*
 * Hands failures of an action tied to one program uid to q0_2.g. onFailure and onError each pass
 * the download_failed title and description strings, plus a RetryDialogListener built from this
 * listener, the uid and 1. onTimeout forwards to onError, so a timeout is handled the same way.
 * Started, progress and finished events do nothing.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import actions.ActionListener;
import actions.ActionResult;

import com.zalberio.completemusicreadingtrainer.R;
import com.google.android.gms.internal.play_billing.q0_2;

class CustomProgramDrillsFragment$2 implements ActionListener {
    public final CustomProgramDrillsFragment fragment;
    public final String uid;

    public CustomProgramDrillsFragment$2(CustomProgramDrillsFragment fragment, String uid) {
        this.fragment = fragment;
        this.uid = uid;
    }

    @Override
    public final void onStarted(ActionResult actionResult) {
    }

    @Override
    public final void onProgress() {
    }

    @Override
    public final void onCancelled(ActionResult actionResult) {
        throw null;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onFailure(ActionResult actionResult) {
        q0_2.g(R.string.download_failed, R.string.download_failed_desc, new RetryDialogListener(this, uid, 1));
    }

    @Override
    public final void onTimeout(ActionResult actionResult) {
        // Because of this forwarding, any change to onError also changes how a timeout is handled.
        onError(actionResult);
    }

    @Override
    public final void onError(ActionResult actionResult) {
        q0_2.g(R.string.download_failed, R.string.download_failed_desc, new RetryDialogListener(this, uid, 1));
    }
}
