package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

import java.util.Arrays;

import utils.Logger2;

/**
 * The older version's (B's) quick drill card's delete button: the drill goes (out of the clipboard
 * too), kept for an undo in the screen's drillTitles (its uid and settings) and drillIndex (its
 * place), as A's twin keeps deletedDrill and deletedDrillIndex. Its card is taken away, and the
 * "drill deleted" message with its undo follows (QuickCustomDrillsFragment$1); with none left, the
 * new drill's first screen opens and the message shows at once.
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
    fragment.drillTitles = new String[] {uid, Logger2.getDrillString(uid)};
    fragment.drillIndex = Arrays.asList(Logger2.getDrillUids()).indexOf(uid);
    Logger2.remove(uid);
    Logger2.save();
    fragment.drillUids = Logger2.getDrillUids();
    fragment.activity.invalidateOptionsMenu();
    QuickCustomDrillsFragment$1 removal = new QuickCustomDrillsFragment$1(fragment, uid);
    if (fragment.drillUids.length == 0) {
      fragment.reloadDrills();
      removal.onEnd(null);
    } else {
      fragment.cardsController.removeCard(fragment.drillIndex, true, removal);
    }
  }
}
