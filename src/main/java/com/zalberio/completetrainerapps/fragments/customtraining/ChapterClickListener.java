/*
 * Routes a click on a chapter card of a program's chapters screen, picked by kind, to the chapter
 * found by uid in the fragment's program. Opening navigates to the chapter's drills. Renaming and
 * moving change the program, call setVersion, save it through the program repository and mark the
 * shared repository changed. Copy and cut store a pending edit that the two paste kinds later use
 * through pasteChapters.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completemusicreadingtrainer.R;

import java.util.Collections;
import java.util.List;

import clipboard.PendingEdit;
import dialogs.AlertDialogBuilder;
import dialogs.MultiChoiceDialog;
import navigation.EventBus;
import navigation.FragmentType;

/**
 * A chapter card's clicks on a program's chapters screen (R8's group; kind says which, uid the
 * chapter): 4 the card opens the chapter's drills (when it is open), 5 its name changed, 0 copy,
 * 1 cut, 6 and 7 paste before and after it (on the first card, before is after it: the paste takes
 * the chapter it follows), 2 and 3 move it up and down.
 */
public class ChapterClickListener implements View.OnClickListener {

  public final CustomProgramChaptersFragment fragment;
  public final String uid;
  public final int kind;

  public ChapterClickListener(CustomProgramChaptersFragment fragment, String uid, int kind) {
    this.fragment = fragment;
    this.uid = uid;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    CustomProgramChaptersFragment f = fragment;
    // The chapter is looked up before the switch for every kind, so moves and pastes work from the
    // program's current list.
    CustomProgramChapter chapter = f.program.getChapter(uid);
    switch (kind) {
      case 4:
        // In edit mode the card does nothing when tapped, and a locked chapter stays closed.
        if (!f.isInEditMode() && f.programRepository.isChapterUnlocked(f.program, chapter)) {
          Bundle args = new Bundle();
          args.putString("customProgramUID", f.programUid);
          args.putString("customProgramChapterUID", uid);
          EventBus.getInstance().navigate(FragmentType.CUSTOM_PROGRAM_DRILLS, args);
        }
        break;
      case 5: {
        // The chapter is kept on the fragment, and the input callback renames the one held there.
        f.editedChapter = chapter;
        AlertDialogBuilder builder = new AlertDialogBuilder(f.activity);
        builder.title = f.u().getString(R.string.dialogs_chaptername_title);
        builder.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        builder.positiveText(R.string.dialog_save_button);
        builder.inputRange(CustomProgramChapter.NAME_MINIMUM_LENGTH, CustomProgramChapter.NAME_MAXIMUM_LENGTH, 0);
        // The typed name is trimmed before it is stored, and the version is set before the save so
        // the stored program carries it.
        builder.input(chapter.getName(), (dialog, text) -> {
          f.editedChapter.setName(text.toString().trim());
          f.program.setVersion();
          f.programRepository.save(f.programUid, false, false);
          f.repository.markChanged();
          f.onPrepared2(0);
        });
        f.dialog = new MultiChoiceDialog(builder);
        f.dialog.show();
        break;
      }
      case 0:
      case 1:
        // The first flag is true only for cut. The options menu is rebuilt and the cards are
        // updated so the paste choices show the new pending edit.
        f.programRepository.pendingEdit = new PendingEdit(kind == 1, f.programUid, uid, null, false, false);
        f.activity.invalidateOptionsMenu();
        f.cardsController.update(null);
        break;
      case 6: {
        int index = f.chapters.indexOf(chapter);
        // Paste inserts after the chapter given. With chapters A, B, C, pasting before B (index 1)
        // passes A, so the pasted chapters land between A and B. On A (index 0), or on a chapter
        // missing from the list, A's own uid is passed.
        f.pasteChapters(index > 0 ? ((CustomProgramChapter) f.chapters.get(index - 1)).getUID() : uid);
        break;
      }
      case 7:
        f.pasteChapters(uid);
        break;
      case 2:
      case 3: {
        List<CustomProgramChapter> chapters = f.program.getChapters();
        int from = chapters.indexOf(chapter);
        int to = kind == 2 ? from - 1 : from + 1;
        // At either end the move is dropped without saving. With three chapters, moving the last
        // one down gives to = 3, so nothing happens.
        if (to < 0 || to >= chapters.size()) {
          return;
        }
        Collections.swap(chapters, from, to);
        f.program.setVersion();
        f.programRepository.save(f.programUid, false, false);
        f.repository.markChanged();
        f.cardsController.moveCard(from, to);
        // Only the two swapped cards get new numbers, which are 1-based. Swapping indexes 1 and 2
        // numbers them 2 and 3.
        f.setChapterNumber(f.cardsController.getCardView(Math.min(from, to)), Math.min(from, to) + 1);
        f.setChapterNumber(f.cardsController.getCardView(Math.max(from, to)), Math.max(from, to) + 1);
        break;
      }
      default:
        break;
    }
  }
}
