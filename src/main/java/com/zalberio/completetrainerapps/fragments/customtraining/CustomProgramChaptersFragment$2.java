/*
 * Reacts to the outcome of an action started for one program UID, holding the chapters fragment
 * alongside that UID. Queue, start and finish events are ignored. Cancellation is routed through
 * onError. Both failure and error pass the shareable-edit error strings to q0_2.g, together with a
 * new RetryListener built from this listener and the UID.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import com.zalberio.completemusicreadingtrainer.R;
import com.google.android.gms.internal.play_billing.q0_2;

import actions.ActionListener;
import actions.ActionResult;

class CustomProgramChaptersFragment$2 implements ActionListener {
  public final CustomProgramChaptersFragment fragment;
  public final String uid;

  public CustomProgramChaptersFragment$2(CustomProgramChaptersFragment fragment, String uid) {
    this.fragment = fragment;
    this.uid = uid;
  }

  @Override
  public final void onQueued(ActionResult result) {
    // Do nothing
  }

  @Override
  public final void onStart() {
    // Do nothing
  }

  @Override
  public final void onComplete(ActionResult result) {
    throw null;
  }

  @Override
  public final void onFinish() {
    // Do nothing
  }

  @Override
  public final void onFailure(ActionResult result) {
    q0_2.g(R.string.shareable_edit_error, R.string.shareable_edit_error_description, new RetryListener(this, uid, 0));
  }

  @Override
  public final void onCancel(ActionResult result) {
    onError(result);
  }

  @Override
  public final void onError(ActionResult result) {
    q0_2.g(R.string.shareable_edit_error, R.string.shareable_edit_error_description, new RetryListener(this, uid, 0));
  }
}
