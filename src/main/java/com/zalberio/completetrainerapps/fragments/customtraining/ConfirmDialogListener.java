package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.DialogInterface;

/**
 * A program's drills screen's questions confirmed (R8's group; kind says which): 0 the program
 * deleted, 1 a copy of another's program made the user's own, 2 its scores reset.
 */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {

  public final CustomProgramDrillsFragment fragment;
  public final int kind;

  public ConfirmDialogListener(CustomProgramDrillsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CustomProgramDrillsFragment f = fragment;
    if (kind == 0) {
      f.deleteProgram();
    } else if (kind == 1) {
      f.programStore.duplicateProgram(f.programUID, f.activity, null);
    } else if (kind == 2) {
      f.programStore.getScores().remove(f.programUID);
      f.programStore.saveProgram(f.programUID, true, false);
      f.onPrepared2(0);
    }
  }
}
