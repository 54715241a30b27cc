package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

import utils.Logger2;

/**
 * The older version's (B's) quick drill card's delete button: the drill goes (out of the clipboard
 * too) and the list shows again (with none left, the new drill's first screen opens).
 */
public final class DrillDeleteClickListener implements View.OnClickListener {

  private final QuickCustomDrillsFragment fragment;
  private final String uid;

  public DrillDeleteClickListener(QuickCustomDrillsFragment fragment, String uid) {
    this.fragment = fragment;
    this.uid = uid;
  }

  @Override
  public void onClick(View view) {
    if (fragment.drillStore.pendingEdit != null && fragment.drillStore.pendingEdit.hasDrill(uid)) {
      fragment.drillStore.pendingEdit = null;
    }
    Logger2.remove(uid);
    Logger2.save();
    fragment.reloadDrills();
  }
}
