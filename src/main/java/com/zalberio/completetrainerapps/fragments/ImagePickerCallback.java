package com.zalberio.completetrainerapps.fragments;

import android.view.View;

/** The floating button of a header screen (kind 0): the screen's own action (onFabClick). */
class ImagePickerCallback implements View.OnClickListener {

  public final FlexibleSpaceWithFloatingActionButtonFragment fragment;
  public final int kind;

  public ImagePickerCallback(FlexibleSpaceWithFloatingActionButtonFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    fragment.onFabClick();
  }
}
