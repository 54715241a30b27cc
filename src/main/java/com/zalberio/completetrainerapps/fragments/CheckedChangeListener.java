package com.zalberio.completetrainerapps.fragments;

import android.widget.CompoundButton;

/**
 * R8 group of the older version's (B's) screens' switches (kind: which). Kind 0: the leaderboard's
 * switch turned on: the user's school leaderboards are turned on (the switch waits meanwhile).
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  private final BaseFragment fragment;
  private final int kind;

  CheckedChangeListener(BaseFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    if (kind == 0 && checked) {
      button.setEnabled(false);
      ((LeaderboardFragment) fragment).enableSchoolLeaderboards();
    }
  }
}
