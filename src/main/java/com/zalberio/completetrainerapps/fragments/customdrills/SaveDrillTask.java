package com.zalberio.completetrainerapps.fragments.customdrills;

import com.zalberio.completetrainerapps.App;

import unnamed.CustomDrill;
import utils.Logger2;

/**
 * R8 group of the older version's (B's) custom-drill screens (kind: what it does), a background
 * task. Kind 0: the quick drill is kept as changed, then the callback runs on the main thread.
 */
public final class SaveDrillTask implements Runnable {

  private final CustomDrillFragment fragment;
  private final CustomDrill drill;
  private final Runnable callback;
  private final int kind;

  public SaveDrillTask(CustomDrillFragment fragment, CustomDrill drill, Runnable callback, int kind) {
    this.fragment = fragment;
    this.drill = drill;
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      Logger2.saveDrill(fragment.customDrillUid, drill);
      App.runLater(callback);
    }
  }
}
