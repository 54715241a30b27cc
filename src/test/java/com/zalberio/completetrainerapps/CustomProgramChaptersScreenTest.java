/*
 * Checks the chapter list of a custom program built in memory and shown through the inherited
 * showProgramScreen, with the freshly signed-in user as its creator. The first test moves the
 * first chapter down and checks that the program's own chapter list and the cards change together,
 * with the first card renumbered. It then opens a card and checks that the drills screen receives
 * that chapter's UID. The second test sets pending edits whose source program "gone" is not stored
 * and checks that pasting them leaves the program and its cards as they were.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramChaptersFragment;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramDrillsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import clipboard.PendingEdit;
import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) chapters of a custom program: listed, one moved down, one opened. */
@RunWith(RobolectricTestRunner.class)
public class CustomProgramChaptersScreenTest extends ServerScreens {

  @Test
  public void theChaptersAreListedMovedAndOpened() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setName("Scales");
    program.setCreator(user.getUID());
    program.setWithChapters(true);
    // Each chapter's UID equals its name, so the drills screen's chapterUID can be compared with
    // the card's title.
    for (String name : new String[] {"Treble", "Bass"}) {
      CustomProgramChapter chapter = new CustomProgramChapter();
      chapter.setUID(name);
      chapter.setName(name);
      CustomProgramDrill drill = new CustomProgramDrill();
      drill.setUID(name + "1");
      drill.setCustomDrillString("31|clefs=2|notePositions_2=0,1,2,3,4");
      chapter.getDrills().add(drill);
      program.getChapters().add(chapter);
    }
    CMRTActivity activity = showProgramScreen(FragmentType.CUSTOM_PROGRAM_CHAPTERS, program);
    CustomProgramChaptersFragment screen = (CustomProgramChaptersFragment) activity.currentFragment;
    assertEquals(2, screen.cardsLayout.getChildCount());
    assertEquals("Treble", ((TextView) screen.cardsLayout.getChildAt(0).findViewById(R.id.chapter_info)).getText().toString());

    // No idle follows this click, so the reorder of the model and of the cards happens inside the
    // click handler.
    screen.cardsLayout.getChildAt(0).findViewById(R.id.move_chapter_down).performClick();
    assertEquals("Bass", program.getChapters().get(0).getName());
    assertEquals("Bass", ((TextView) screen.cardsLayout.getChildAt(0).findViewById(R.id.chapter_info)).getText().toString());
    // The number label ends in a no-break space (U+00A0), which the expected text has to include.
    assertEquals("Chapter 1\u00A0", ((TextView) screen.cardsLayout.getChildAt(0).findViewById(R.id.chapter_number)).getText().toString());

    // After the swap, card 1 holds Treble; getting "Treble" as chapterUID shows that a card opens
    // the chapter it now shows, not the one first placed at that index.
    screen.cardsLayout.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    CustomProgramDrillsFragment drills = (CustomProgramDrillsFragment) activity.currentFragment;
    assertEquals("Treble", drills.chapterUID);
    assertEquals(1, drills.cardsLayout.getChildCount());
  }

  @Test
  public void aChapterOrProgramCopiedFromAProgramSinceDeletedPastesNothing() throws Exception {
    APIUser user = signedInUser("eve@example.org");
    CustomProgram program = new CustomProgram();
    program.setUID("p1");
    program.setCreator(user.getUID());
    program.setWithChapters(true);
    CustomProgramChapter chapter = new CustomProgramChapter();
    chapter.setUID("c1");
    program.getChapters().add(chapter);
    CMRTActivity activity = showProgramScreen(FragmentType.CUSTOM_PROGRAM_CHAPTERS, program);
    CustomProgramChaptersFragment screen = (CustomProgramChaptersFragment) activity.currentFragment;

    // The first pending edit names chapter c9 from program "gone"; neither is present here.
    screen.programRepository.pendingEdit = new PendingEdit(false, "gone", "c9", null, false, false);
    screen.pasteChapters(null);
    // The second edit names no chapter and sets its fifth flag instead; it must paste nothing
    // either.
    screen.programRepository.pendingEdit = new PendingEdit(false, "gone", null, null, true, false);
    screen.pasteChapters(null);
    // Both pastes leave only chapter c1 and its single card.
    assertEquals(1, program.getChapters().size());
    assertEquals(1, screen.cardsLayout.getChildCount());
  }
}
