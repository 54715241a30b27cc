package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * The custom-training list's floating button (R8's group; kind 0): the custom-training wizard
 * opens (a new program, or joining one).
 */
public class FabClickListener implements View.OnClickListener {

  public final int kind;

  public FabClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 0) {
      EventBus.getInstance().navigate(FragmentType.CUSTOM_TRAINING_WIZARD, null);
    }
  }
}
