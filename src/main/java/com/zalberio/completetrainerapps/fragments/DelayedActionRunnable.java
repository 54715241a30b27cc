package com.zalberio.completetrainerapps.fragments;

/**
 * Work a screen posts for later (R8's group; kind says which): 2 shows the arcade's help on
 * scores once (a one-time pop-up), 3 pull-to-refresh on again (the leaderboard back at its top), 4 fills the leaderboards' scores once the screen is laid out, 5 the sound banks' rows
 * follow their states again (a bank deleted).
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
    if (kind == 2) {
      if (fragment.isAdded()) {
        helpers.PopupHelper.show(fragment.activity, "overlay_helper_arcade_score", null, null);
      }
    } else if (kind == 3) {
      fragment.swipeRefreshLayout.setEnabled(true);
    } else if (kind == 4) {
      ((LeaderboardsFragment) fragment).populateScores();
    } else if (kind == 5) {
      ((SoundBanksFragment) fragment).refreshRows();
    }
  }
}
