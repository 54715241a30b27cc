package com.zalberio.completetrainerapps.fragments;

import android.content.DialogInterface;

/**
 * A screen's dialog backed out of (R8's group; kind 1): the statistics' date picker closed without
 * a day, so the period spinner shows the period kept again.
 */
class FragmentCancelListener implements DialogInterface.OnCancelListener {

  public final StatisticsFragment fragment;
  public final int kind;

  public FragmentCancelListener(StatisticsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (kind == 1) {
      fragment.periodSpinner.setSelection(fragment.statisticsPeriod - 1);
    }
  }
}
