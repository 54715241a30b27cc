package com.zalberio.completetrainerapps.fragments;

import android.view.View;

import navigation.EventBus;

/** The OK button of a full-screen dialog screen (kind 0): closes it (back one screen). */
class ButtonClickListener implements View.OnClickListener {

  public final int kind;

  public ButtonClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    EventBus.getInstance().goBack(false);
  }
}
