package com.zalberio.completetrainerapps.fragments;

import android.content.Intent;
import android.view.View;

import com.zalberio.completetrainerapps.App;

import navigation.EventBus;

/**
 * R8 group of the older version's (B's) account screen's buttons (kind: which). 0 the licences
 * read again (restore), 1 leave the school, 2 sign out, 3 pick a picture for the avatar, 4 and 8
 * the sync switch's row and label turn it, 5 the name changed, 7 the full version bought (B's
 * purchase flow is not in the tree: nothing is bought).
 */
class MyAccountClickListener implements View.OnClickListener {

  private final MyAccountFragment fragment;
  private final int kind;

  MyAccountClickListener(MyAccountFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        fragment.fetchUserData();
        break;
      case 1:
        fragment.new LeaveSchoolThread().start();
        break;
      case 2:
        App.instance.getRepository().setUser(null);
        EventBus.getInstance().refresh(1);
        fragment.activity.closeFullScreenDialog(5);
        break;
      case 3:
        fragment.avatarPickerLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        break;
      case 4:
      case 8:
        fragment.syncSwitch.toggle();
        break;
      case 5:
        fragment.showNameEditDialog();
        break;
      case 7:
        App.instance.authManager.launchPaddlePurchaseFlow("full_app_unlock_cmrt");
        break;
      default:
        break;
    }
  }
}
