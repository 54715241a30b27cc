package com.zalberio.completetrainerapps.fragments;

import android.content.DialogInterface;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * The confirm button of the home screen's cloud-sync notices (kind 0 the notice after an update,
 * kind 1 the one-time pop-up): both go to the account screen, where cloud sync is turned on.
 */
class CloudSyncDialogListener implements DialogInterface.OnClickListener {

  public final int kind;

  public CloudSyncDialogListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EventBus.getInstance().navigate(FragmentType.MY_ACCOUNT, null);
  }
}
