package com.zalberio.completetrainerapps.fragments;

import android.view.View;

import navigation.EventBus;

/** R8 group of the older version's (B's) screens' buttons (kind: which). Kind 1: back (a screen). */
class ClickListener implements View.OnClickListener {

  private final int kind;

  ClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 1) {
      EventBus.getInstance().goBack(1);
    }
  }
}
