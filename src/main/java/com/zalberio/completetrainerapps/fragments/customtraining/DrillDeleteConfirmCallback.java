package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

import com.zalberio.completetrainerapps.App;

import java.util.ArrayList;
import java.util.Arrays;

import utils.Logger2;

/**
 * R8 group of the older version's (B's) quick drills (kind 2): the undo of the "drill deleted"
 * message. The drill the delete kept (DrillDeleteClickListener), if it is still the last deleted,
 * is stored again at its place, and the list shows again.
 */
final class DrillDeleteConfirmCallback implements View.OnClickListener {

  private final QuickCustomDrillsFragment$1 removal;
  private final String uid;
  private final int kind;

  DrillDeleteConfirmCallback(QuickCustomDrillsFragment$1 removal, String uid, int kind) {
    this.removal = removal;
    this.uid = uid;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    QuickCustomDrillsFragment f = removal.fragment;
    if (f.drillTitles == null || !uid.equals(f.drillTitles[0])) {
      return;
    }
    App.setPreference("customDrill_" + uid, f.drillTitles[1]);
    ArrayList<String> uids = new ArrayList<>(Arrays.asList(Logger2.getDrillUids()));
    uids.add(Math.min(f.drillIndex, uids.size()), uid);
    Logger2.setDrillUids(uids.toArray(new String[0]));
    Logger2.save();
    f.drillTitles = null;
    f.reloadDrills();
  }
}
