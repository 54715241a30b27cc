package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.DialogInterface;

import com.zalberio.completetrainerapps.fragments.BaseFragment;

/**
 * What a screen's waiting screen stands for (given to the host's showProgressDialog): the network
 * action waited for (run) and what is done as it is cancelled (the user backed out).
 */
abstract class DelayedActionRunnable implements Runnable, DialogInterface.OnCancelListener {

  public final BaseFragment fragment;

  DelayedActionRunnable(BaseFragment fragment) {
    this.fragment = fragment;
  }

  public abstract void triggerNetworkAction();

  public abstract void callback(boolean cancelled);

  @Override
  public void run() {
    triggerNetworkAction();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    callback(true);
  }
}
