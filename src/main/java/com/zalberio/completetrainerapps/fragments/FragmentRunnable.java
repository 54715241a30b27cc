package com.zalberio.completetrainerapps.fragments;

import com.zalberio.completetrainerapps.App;

/**
 * The statistics screen's loads (R8's group; kind 0): posted once the screen is cleared, it runs
 * the load of the chosen type and period (loadDataTask) in the background. Kind 1 (run before a
 * reload) has no body the tree holds: it does nothing.
 */
class FragmentRunnable implements Runnable {

  public final StatisticsFragment fragment;
  public final int kind;

  public FragmentRunnable(StatisticsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      App.runInBackground(fragment.new loadDataTask());
    }
  }
}
