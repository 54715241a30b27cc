package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;
import android.view.View;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * A screen's clickable row (R8's group; kind says which). The statistics screen's: 0 a graph (the
 * next of the three is shown), 1 the custom period's first day, 2 its last day (each asked again).
 * Other screens': 1 the box around the leaderboard's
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
    if (fragment instanceof StatisticsFragment) {
      StatisticsFragment statistics = (StatisticsFragment) fragment;
      if (kind == 0) {
        statistics.visibleGraph = statistics.visibleGraph % 3 + 1;
        statistics.updateVisibleGraph();
      } else if (kind == 1) {
        statistics.showFromDatePicker();
      } else if (kind == 2) {
        FragmentCallback.showToDatePicker(statistics);
      }
    } else if (kind == 1) {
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
