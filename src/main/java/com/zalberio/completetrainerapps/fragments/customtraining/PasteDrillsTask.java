package com.zalberio.completetrainerapps.fragments.customtraining;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import java.util.ArrayList;
import java.util.List;

import clipboard.PendingEdit;
import utils.Logger2;

/**
 * R8 group of the older version's (B's) quick drills, a background task pasting what the clipboard
 * held after the quick drill with uid after (first when null), then the list shows again. Kind 0:
 * all of them (every quick drill copied, or a program's drills); 1: the quick drill cut (it moves);
 * 2: one drill copied (a quick drill or a program's drill: a new quick drill of its settings).
 */
public final class PasteDrillsTask implements Runnable {

  private final QuickCustomDrillsFragment fragment;
  private final PendingEdit edit;
  private final String after;
  private final int kind;

  public PasteDrillsTask(QuickCustomDrillsFragment fragment, PendingEdit edit, String after, int kind) {
    this.fragment = fragment;
    this.edit = edit;
    this.after = after;
    this.kind = kind;
  }

  @Override
  public void run() {
    List<String> drills = new ArrayList<>();
    if (kind == 1) {
      String moved = Logger2.getDrillString(edit.drillString);
      Logger2.remove(edit.drillString);
      drills.add(moved);
    } else if (edit.isSingleQuickDrill()) {
      drills.add(Logger2.getDrillString(edit.drillString));
    } else if (edit.isAllQuickDrills()) {
      for (String uid : Logger2.getDrillUids()) {
        drills.add(Logger2.getDrillString(uid));
      }
    } else {
      CustomProgram program = fragment.drillStore.getCustomPrograms().get(edit.programUID);
      List<CustomProgramDrill> source = program == null ? new ArrayList<>()
          : edit.chapterUID != null && program.getChapter(edit.chapterUID) != null ? program.getChapter(edit.chapterUID).getDrills() : program.getDrills();
      for (CustomProgramDrill drill : source) {
        if (edit.drillUID == null || edit.drillUID.equals(drill.getUID())) {
          drills.add(drill.getCustomDrillString());
        }
      }
    }
    String previous = after;
    for (String drill : drills) {
      previous = Logger2.addDrill(drill, previous);
    }
    App.runLater(fragment::reloadDrills);
  }
}
