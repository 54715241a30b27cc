package com.zalberio.completetrainerapps.fragments.customtraining;

import java.util.List;

import com.zalberio.completetrainerapps.fragments.BaseFragment;

import overlays.OverlayHelper;

/**
 * A program screen's one-time helpers, posted (R8's group; kind 0 the chapters', 1 the drills'):
 * the first of them not shown yet is shown (once: PopupHelper), the others on a later showing.
 */
public class DownloadConfirmListener implements Runnable {

  public final BaseFragment fragment;
  public final List<String> keys;
  public final int kind;

  public DownloadConfirmListener(BaseFragment fragment, List<String> keys, int kind) {
    this.fragment = fragment;
    this.keys = keys;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (!fragment.isAdded()) {
      return;
    }
    for (String key : keys) {
      if (!OverlayHelper.hasBeenDisplayed(key)) {
        helpers.PopupHelper.show(fragment.activity, key, null, null);
        return;
      }
    }
  }
}
