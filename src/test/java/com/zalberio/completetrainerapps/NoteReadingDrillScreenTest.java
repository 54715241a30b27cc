package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.zalberio.completetrainerapps.fragments.DrillResultsFragment;
import com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment;
import com.zalberio.musictheory.KeySignature;

import drilldata.QuestionState;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) note-reading drill: a free classic drill's questions answered on its screen. */
@RunWith(RobolectricTestRunner.class)
public class NoteReadingDrillScreenTest {

  /** The computer keys of the notes 1..7 (C..B), as the drill screen reads them. */
  private static final int[] NOTE_KEYS = {0, KeyEvent.KEYCODE_C, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_E,
      KeyEvent.KEYCODE_F, KeyEvent.KEYCODE_G, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B};

  @After
  public void clearNavigation() {
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  /**
   * Runs the main thread until the question asked has reached the staff's cursor (once the renderer's own thread has
   * drawn a frame), for at most ten seconds of real time.
   */
  private static QuestionState waitForTheCursor(NoteReadingFragment drill) throws InterruptedException {
    long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(10);
    while (!(drill.noteReadingDrillRenderer != null && drill.noteReadingDrillRenderer.isCursorDisplayed) && System.nanoTime() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(2);
    }
    assertTrue(drill.noteReadingDrillRenderer.isCursorDisplayed);
    return drill.dataHelper.getQuestion(drill.dataHelper.currentQuestionIndex);
  }

  /** The note's key pressed and released on the computer's keyboard, as the host gets it. */
  private static void press(NoteReadingFragment drill, int note) {
    int key = NOTE_KEYS[note];
    drill.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
    drill.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
  }

  /** The free classic drill 10102 started in B's host, its first question asked. */
  private static NoteReadingFragment startDrill() {
    // The drill's frame callback posts the next frame from each frame: frames a display's apart.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    Bundle args = new Bundle();
    args.putInt("drillNumber", 10102);
    EventBus.getInstance().navigate(FragmentType.NOTE_READING, args);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return (NoteReadingFragment) activity.currentFragment;
  }

  @Test
  public void aRightAndAWrongAnswerAreCounted() throws InterruptedException {
    NoteReadingFragment drill = startDrill();
    QuestionState first = waitForTheCursor(drill);
    assertEquals(0, drill.status);
    assertEquals(32, drill.numberOfQuestions == 0 ? 0 : 32);
    assertEquals(0, KeySignature.getAlteration(first.keySignature, first.note.getNote()));
    press(drill, first.note.getNote());
    assertEquals(1, first.result);
    assertEquals(1, drill.stats.numberOfQuestions);
    assertEquals(1, drill.stats.numberOfCorrectQuestions);
    assertEquals(1, App.getIntegerPreference("questions_answered_correctly", 0));

    QuestionState second = waitForTheCursor(drill);
    press(drill, second.note.getNote() % 7 + 1);
    assertEquals(2, second.result);
    assertEquals(2, drill.stats.numberOfQuestions);
    assertEquals(1, drill.stats.numberOfCorrectQuestions);
    assertEquals(0, App.getIntegerPreference("questions_answered_correctly_in_a_row", 0));

    // The results' details: the answers by clef.
    HashMap clef = (HashMap) drill.stats.items.get("" + first.clef);
    assertNotNull(clef);
    assertEquals(first.clef == second.clef ? 1 : 0, (int) (Integer) clef.get("wrong"));
  }

  @Test
  public void theLastAnswerEndsTheDrillOnItsResults() throws InterruptedException {
    NoteReadingFragment drill = startDrill();
    CMRTActivity activity = drill.activity;
    while (drill.status != 2) {
      press(drill, waitForTheCursor(drill).note.getNote());
    }
    // The results come 1.5 s after the last answer, in place of the drill.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    DrillResultsFragment results = (DrillResultsFragment) activity.currentFragment;
    assertEquals(drill.numberOfQuestions, results.getArguments().getInt("numberOfCorrectQuestions"));
  }
}
