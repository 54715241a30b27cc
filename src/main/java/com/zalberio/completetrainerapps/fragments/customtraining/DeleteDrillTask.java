package com.zalberio.completetrainerapps.fragments.customtraining;

import com.zalberio.completetrainerapps.App;

import utils.Logger2;

/**
 * R8 group of the older version's (B's) quick drills, a background task (kind 0: a quick drill that
 * can no longer be read is deleted, then the list shows again).
 */
public final class DeleteDrillTask implements Runnable {

  private final QuickCustomDrillsFragment fragment;
  private final String uid;
  private final int kind;

  public DeleteDrillTask(QuickCustomDrillsFragment fragment, String uid, int kind) {
    this.fragment = fragment;
    this.uid = uid;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      Logger2.remove(uid);
      Logger2.save();
      App.runLater(fragment::reloadDrills);
    }
  }
}
