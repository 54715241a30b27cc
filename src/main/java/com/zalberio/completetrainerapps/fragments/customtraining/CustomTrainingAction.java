package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.DialogInterface;
import android.view.View;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * The custom-training list's actions (R8's group; kind says which): 0 the OK of its error message
 * (nothing more: the message closes), 1 the quick custom drills' card opens their list.
 */
public class CustomTrainingAction implements View.OnClickListener, DialogInterface.OnClickListener {

  public final CustomTrainingFragment fragment;
  public final int kind;

  public CustomTrainingAction(CustomTrainingFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 1) {
      EventBus.getInstance().navigate(FragmentType.QUICK_CUSTOM_DRILLS, null);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    onClick(null);
  }
}
