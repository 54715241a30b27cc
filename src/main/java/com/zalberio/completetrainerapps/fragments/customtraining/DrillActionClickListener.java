package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.View;

import clipboard.PendingEdit;
import common.Destinations;
import navigation.EventBus;
import navigation.FragmentType;
import utils.Logger2;

/**
 * R8 group of the older version's (B's) quick drills (kind: what a card's button does for its
 * drill): 6 the card itself: the drill is played; 1 edit it (its clefs first); 0 copy, 7 cut it
 * (the clipboard holds it); 2 paste what the clipboard holds after it; 3 move it up, 4 down.
 */
public final class DrillActionClickListener implements View.OnClickListener {

  private final QuickCustomDrillsFragment fragment;
  private final String uid;
  private final int kind;

  public DrillActionClickListener(QuickCustomDrillsFragment fragment, String uid, int kind) {
    this.fragment = fragment;
    this.uid = uid;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    Bundle args = new Bundle();
    args.putString("customDrillUID", uid);
    switch (kind) {
      case 6:
        args.putBoolean("customDrill", true);
        com.zalberio.completetrainerapps.App.putStringSetting("tempCustomDrill", Logger2.getDrillString(uid));
        EventBus.getInstance().navigate(FragmentType.NOTE_READING, args);
        break;
      case 1:
        EventBus.getInstance().navigate(Destinations.customDrillEditor, args);
        break;
      case 0:
      case 7:
        fragment.drillStore.pendingEdit = new PendingEdit(uid, kind == 7, false);
        fragment.activity.invalidateOptionsMenu();
        fragment.cardsController.update(null);
        break;
      case 2:
        fragment.pasteDrill(uid);
        break;
      case 3:
      case 4:
        String[] uids = Logger2.getDrillUids();
        int from = java.util.Arrays.asList(uids).indexOf(uid);
        int to = kind == 3 ? from - 1 : from + 1;
        if (from < 0 || to < 0 || to >= uids.length) {
          return;
        }
        uids[from] = uids[to];
        uids[to] = uid;
        Logger2.setDrillUids(uids);
        Logger2.save();
        fragment.drillUids = uids;
        fragment.cardsController.moveCard(from, to);
        break;
      default:
        break;
    }
  }
}
