package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;
import android.view.View;

import common.ResourceUtils;
import levels.DrillCode;
import navigation.EventBus;
import navigation.FragmentType;

/**
 * An item of a list screen (R8's group of click listeners; kind says which, value which item):
 * 0 a chapter (value its index) opens its drills, 1 the results screen's open helper (value its
 * id) closes, 2 a drill (value its number) starts it when it
 * is unlocked, 3 a leaderboard drill's row (value the drill) opens its arcade leaderboard, 4 a
 * level (value its index) opens its chapters.
 */
public class ItemClickListener implements View.OnClickListener {

  public final BaseFragment fragment;
  public final int value;
  public final int kind;

  public ItemClickListener(BaseFragment fragment, int value, int kind) {
    this.fragment = fragment;
    this.value = value;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    EventBus eventBus = EventBus.getInstance();
    Bundle args = new Bundle();
    switch (kind) {
      case 0:
        args.putInt("level", ((ChaptersFragment) fragment).level);
        args.putInt("chapter", value + 1);
        eventBus.navigate(FragmentType.DRILLS, args);
        break;
      case 1:
        ((DrillResultsFragment) fragment).toggleDetailsItem(value);
        break;
      case 2: {
        DrillsFragment drills = (DrillsFragment) fragment;
        int code = DrillCode.getDrillCode(drills.level, drills.chapter, value);
        if (drills.isUnlocked(code)) {
          args.putInt("drillNumber", code);
          args.putInt("drillType", 1);
          eventBus.navigate(ResourceUtils.firstDrillScreen(), args);
        }
        break;
      }
      case 3:
        args.putInt("node0", 5);
        args.putInt("node1", value);
        eventBus.navigate(FragmentType.LEADERBOARD, args);
        break;
      case 4:
        args.putInt("level", value + 1);
        eventBus.navigate(FragmentType.CHAPTERS, args);
        break;
      default:
        break;
    }
  }
}
