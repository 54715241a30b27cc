package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.view.View;

import clipboard.PendingEdit;
import common.ResourceUtils;
import navigation.EventBus;
import navigation.FragmentType;

import com.google.android.gms.internal.measurement.c2_2;
import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

/**
 * A drill card's clicks on a program's drills screen (R8's group; kind says which, uid the drill):
 * 0 paste after it, 1 a copy of it after it (the clipboard kept), 2 copy, 3 cut, 4 delete once
 * confirmed, 5 the card: the drill starts (unless locked; in the edit mode the buttons act), 6 its
 * leaderboard, 7 edit (its choices, from the clefs on), 8 its drag handle (moving a card by dragging
 * is not in the tree: nothing).
 */
public class DrillClickListener implements View.OnClickListener {

  public final CustomProgramDrillsFragment fragment;
  public final String uid;
  public final int kind;

  public DrillClickListener(CustomProgramDrillsFragment fragment, String uid, int kind) {
    this.fragment = fragment;
    this.uid = uid;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    CustomProgramDrillsFragment f = fragment;
    switch (kind) {
      case 0:
        f.insertDrill(uid);
        break;
      case 1: {
        PendingEdit kept = f.programStore.pendingEdit;
        f.programStore.pendingEdit = new PendingEdit(false, f.programUID, f.chapterUID, uid, false, false);
        f.insertDrill(uid);
        f.programStore.pendingEdit = kept;
        break;
      }
      case 2:
      case 3:
        f.programStore.pendingEdit = new PendingEdit(kind == 3, f.programUID, f.chapterUID, uid, false, false);
        f.activity.invalidateOptionsMenu();
        f.cardsController.update(null);
        break;
      case 4:
        c2_2.i(f.activity, R.string.delete_program, R.string.delete_confirmation_desc, R.string.yes_with_exclamation,
            (dialog, which) -> deleteDrill(), null);
        break;
      case 5:
        if (!f.isInEditMode() && (f.chapter == null || f.chapterLocked)
            && (f.program.isFreeToPlay() || f.app.purchases.isFullVersion)) {
          ResourceUtils.startDrill(0, 1, f.program, f.chapter, drill(), null, null, false);
        }
        break;
      case 6:
        f.openLeaderboard();
        break;
      case 7: {
        Bundle args = new Bundle();
        args.putString("customProgramUID", f.programUID);
        args.putString("customProgramChapterUID", f.chapterUID);
        args.putString("customProgramDrillUID", uid);
        EventBus.getInstance().open(FragmentType.CLEF_CHOOSER, args);
        break;
      }
      default:
        break;
    }
  }

  private CustomProgramDrill drill() {
    return fragment.chapter != null ? fragment.chapter.getDrill(uid) : fragment.program.getDrill(uid);
  }

  /** The drill taken out of the program (kept, sent with the next sync); the cards numbered again. */
  private void deleteDrill() {
    CustomProgramDrillsFragment f = fragment;
    int index = f.drills.indexOf(drill());
    if (index < 0) {
      return;
    }
    f.drills.remove(index);
    f.program.setVersion();
    f.programStore.saveProgram(f.programUID, false, false);
    f.loader.commit();
    f.cardsController.removeCard(index, true, null);
    for (int i = index; i < f.drills.size(); i++) {
      f.setDrillNumber(f.cardsController.getCard(i), i + 1);
    }
  }
}
