package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

/**
 * A long press on a card of the custom-training list (R8's group; kind 2): the list goes in or out
 * of its edit mode.
 */
public class ItemClickListener implements View.OnLongClickListener {

  public final CustomTrainingFragment fragment;
  public final int kind;

  public ItemClickListener(CustomTrainingFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public boolean onLongClick(View view) {
    if (kind == 2) {
      fragment.toggleEditMode();
      return true;
    }
    return false;
  }
}
