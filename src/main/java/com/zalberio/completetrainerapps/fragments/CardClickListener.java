package com.zalberio.completetrainerapps.fragments;

import android.os.Bundle;
import android.view.View;

import common.ResourceUtils;
import navigation.EventBus;
import navigation.FragmentType;

/**
 * An arcade level's card (value the level; kind 0 the card: the level's drill starts when it is
 * unlocked, through the configuration screens not yet seen; kind 1 its stars: the level's arcade
 * leaderboard).
 */
public class CardClickListener implements View.OnClickListener {

  public final ArcadeFragment fragment;
  public final int value;
  public final int kind;

  public CardClickListener(ArcadeFragment fragment, int value, int kind) {
    this.fragment = fragment;
    this.value = value;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    Bundle args = new Bundle();
    if (kind == 0) {
      if (value == 1 || fragment.serviceLocator.user.isPremium) {
        args.putInt("drillNumber", value);
        args.putInt("drillType", 1);
        EventBus.getInstance().navigate(ResourceUtils.firstDrillScreen(), args);
      }
    } else {
      args.putInt("node0", 5);
      args.putInt("node1", value);
      EventBus.getInstance().navigate(FragmentType.LEADERBOARD, args);
    }
  }
}
