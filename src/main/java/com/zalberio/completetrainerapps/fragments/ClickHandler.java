package com.zalberio.completetrainerapps.fragments;

import android.widget.CompoundButton;

import com.zalberio.completetrainerapps.App;

/**
 * R8 group of the older version's (B's) account screen's switches (kind: which). Kind 1: the cloud
 * sync on or off (the setting and its preference), and the screen shows it.
 */
class ClickHandler implements CompoundButton.OnCheckedChangeListener {

  private final MyAccountFragment fragment;
  private final int kind;

  ClickHandler(MyAccountFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    if (kind == 1) {
      App.instance.settings.cloudSyncEnabled = checked;
      App.setPreference("cloudSyncEnabled", checked);
      fragment.updateViews();
    }
  }
}
