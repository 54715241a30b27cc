package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.DialogInterface;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import dialogs.AlertDialogBuilder;
import dialogs.MultiChoiceDialog;

/**
 * A program's chapters screen's questions answered (R8's group; kind says which): 0 the program
 * deleted, 1 the user leaves its leaderboards (B's leaderboards of a program are the server's; the
 * server replacement keeps none, so nothing changes here), 2 a new chapter named (added at the end),
 * 3 the program saved as a file (its JSON, "<name>.json" in the app's documents).
 */
public class ConfirmListener implements DialogInterface.OnClickListener, AlertDialogBuilder.InputCallback {

  public final CustomProgramChaptersFragment fragment;
  public final int kind;

  public ConfirmListener(CustomProgramChaptersFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CustomProgramChaptersFragment f = fragment;
    if (kind == 0) {
      f.deleteProgram();
    } else if (kind == 3) {
      File file = new File(f.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), f.program.getName().replaceAll("[/\\\\]", "_") + ".json");
      try (FileWriter writer = new FileWriter(file)) {
        writer.write(f.programRepository.jsonAdapter.toJson(f.program));
      } catch (IOException e) {
        logging.ErrorLogger.logException(e);
      }
    }
  }

  @Override
  public void onInput(MultiChoiceDialog dialog, CharSequence text) {
    CustomProgramChaptersFragment f = fragment;
    if (kind != 2) {
      return;
    }
    CustomProgramChapter chapter = new CustomProgramChapter();
    chapter.setUID(programs.CustomProgramRepository.generateUID(f.program));
    chapter.setName(text.toString().trim());
    f.program.getChapters().add(chapter);
    f.program.setVersion();
    f.programRepository.save(f.programUid, false, false);
    f.repository.markChanged();
    int index = f.chapters.size() - 1;
    f.cardsController.insertCard(f.createChapterView(index + 1, chapter), index);
    f.updateChapterState(index);
  }
}
