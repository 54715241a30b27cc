package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;
import android.view.View;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * A screen's clickable row (R8's group; kind says which): 1 the box around the leaderboard's
 * switch turns the switch; 2 the leaderboards' total score opens
 * the arcade leaderboard of all drills.
 */
class FragmentClickListener implements View.OnClickListener {

  public final BaseFragment fragment;
  public final int kind;

  public FragmentClickListener(BaseFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 1) {
      // The leaderboard's box around its switch: the switch turns.
      android.widget.CompoundButton toggle = ((LeaderboardFragment) fragment).schoolSwitch;
      toggle.setChecked(!toggle.isChecked());
    } else if (kind == 2) {
      Bundle args = new Bundle();
      args.putInt("node0", 5);
      EventBus.getInstance().navigate(FragmentType.LEADERBOARD, args);
    }
  }
}
