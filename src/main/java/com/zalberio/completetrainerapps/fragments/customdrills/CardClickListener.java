package com.zalberio.completetrainerapps.fragments.customdrills;

import android.content.DialogInterface;

import utils.Logger2;

/**
 * R8 group of the older version's (B's) custom-drill screens (kind: what it does), a dialog's
 * button. Kind 0: the program's drill is saved though it scores differently now (a new scoring
 * version: the scores of its old one go), then the callback runs. Kind 1: the quick drill's
 * changes are not saved: the drill is read again as stored, then the callback runs.
 */
public final class CardClickListener implements DialogInterface.OnClickListener {

  private final CustomDrillFragment fragment;
  private final Runnable callback;
  private final int kind;

  public CardClickListener(CustomDrillFragment fragment, Runnable callback, int kind) {
    this.fragment = fragment;
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (kind == 0) {
      fragment.programEditor.busy = true;
      fragment.customProgramDrill.setCustomDrillString(fragment.customDrill.serialize());
      fragment.customProgramDrill.setVersion();
      fragment.customProgramDrill.setScoringVersion();
      fragment.customProgram.setVersion();
      fragment.customProgramManager.saveProgram(fragment.programUid, true, false);
      fragment.programEditor.notifyChanged();
      fragment.programEditor.busy = false;
    } else if (kind == 1) {
      fragment.customDrill = Logger2.loadCustomDrill(fragment.customDrillUid);
    }
    callback.run();
  }
}
