package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

/**
 * A long press on a card (R8's group; kind says whose): 0 a program's chapter, 1 a program's drill,
 * 2 the custom-training list's card: the screen goes in or out of its edit mode.
 */
public class ItemClickListener implements View.OnLongClickListener {

  public final com.zalberio.completetrainerapps.fragments.BaseFragment fragment;
  public final int kind;

  public ItemClickListener(com.zalberio.completetrainerapps.fragments.BaseFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public boolean onLongClick(View view) {
    if (kind == 0) {
      ((CustomProgramChaptersFragment) fragment).toggleEditMode();
      return true;
    }
    if (kind == 1) {
      ((CustomProgramDrillsFragment) fragment).toggleEditMode();
      return true;
    }
    if (kind == 2) {
      ((CustomTrainingFragment) fragment).toggleEditMode();
      return true;
    }
    return false;
  }
}
