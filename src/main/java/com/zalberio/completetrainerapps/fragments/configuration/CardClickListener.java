package com.zalberio.completetrainerapps.fragments.configuration;

import android.view.View;

/** A notation style's card (value 0 text, 1 western, 2 extended, 3 colourful): chooses it. */
class CardClickListener implements View.OnClickListener {

  public final DisplayStyleConfigurationFragment fragment;
  public final int value;

  public CardClickListener(DisplayStyleConfigurationFragment fragment, int value) {
    this.fragment = fragment;
    this.value = value;
  }

  @Override
  public void onClick(View view) {
    fragment.setDisplayStyle(value);
  }
}
