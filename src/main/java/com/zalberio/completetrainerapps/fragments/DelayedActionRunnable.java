package com.zalberio.completetrainerapps.fragments;

/**
 * Work a screen posts for later (R8's group; kind says which): 4 fills the leaderboards' scores
 * once the screen is laid out.
 */
class DelayedActionRunnable implements Runnable {

  public final int kind;
  public final BaseFragment fragment;

  public DelayedActionRunnable(int kind, BaseFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (kind == 4) {
      ((LeaderboardsFragment) fragment).populateScores();
    }
  }
}
