package com.zalberio.completetrainerapps.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import levels.DrillCode;
import navigation.EventBus;
import navigation.FragmentType;
import overlays.OverlayHelper;

/**
 * The home screen's items and cards (R8's group of click listeners; kind says which): 0 continues
 * the last drill played (its chapter's drills), 1 to 5 open the classic levels, arcade, custom
 * training, achievements and leaderboards, 6 the settings; the info cards: 7 and 8 the other-apps
 * card (taken away for good), 9 the cloud-sync card (to the account screen) and 10 its close, 11
 * the rate card (to the store page) and 12 its close. Each card, clicked or closed, is recorded as
 * shown.
 */
class MenuClickListener implements View.OnClickListener {

  public final MainFragment fragment;
  public final int kind;

  public MenuClickListener(MainFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    EventBus eventBus = EventBus.getInstance();
    switch (kind) {
      case 0: {
        int code = DrillCode.getState();
        if (code > 0) {
          Bundle args = new Bundle();
          args.putInt("level", code / 10000);
          args.putInt("chapter", DrillCode.getGroup(code));
          eventBus.navigate(FragmentType.DRILLS, args);
        }
        break;
      }
      case 1:
        eventBus.navigate(FragmentType.LEVELS, null);
        break;
      case 2:
        eventBus.navigate(FragmentType.ARCADE, null);
        break;
      case 3:
        eventBus.navigate(FragmentType.CUSTOM_TRAINING, null);
        break;
      case 4:
        eventBus.navigate(FragmentType.ACHIEVEMENTS, null);
        break;
      case 5:
        eventBus.navigate(FragmentType.LEADERBOARDS, null);
        break;
      case 6:
        fragment.activity.startActivity(new Intent().setClassName(fragment.activity.getPackageName(),
            "com.zalberio.completemusicreadingtrainer.SettingsActivity"));
        break;
      case 7:
      case 8:
        OverlayHelper.setDisplayed("info_card_our_other_apps", true, 1, true);
        fragment.updateOtherAppsCard();
        break;
      case 9:
        OverlayHelper.setDisplayed("info_card_cloud_sync", true, 1, true);
        fragment.updateCloudSyncCard();
        eventBus.navigate(FragmentType.MY_ACCOUNT, null);
        break;
      case 10:
        OverlayHelper.setDisplayed("info_card_cloud_sync", true, 1, true);
        fragment.updateCloudSyncCard();
        break;
      case 11:
        OverlayHelper.setDisplayed("info_card_rate_the_app", true, 1, true);
        common.ResourceUtils.rateApp(fragment.activity);
        break;
      case 12:
        OverlayHelper.setDisplayed("info_card_rate_the_app", true, 1, true);
        fragment.updateRateAppCard();
        break;
      default:
        break;
    }
  }
}
