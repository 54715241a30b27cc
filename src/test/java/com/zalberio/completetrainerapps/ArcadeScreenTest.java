package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.ArcadeFragment;
import com.zalberio.completetrainerapps.fragments.LeaderboardsFragment;
import com.zalberio.completetrainerapps.fragments.MainFragment;
import com.zalberio.completetrainerapps.fragments.configuration.DisplayStyleConfigurationFragment;
import com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;

/** The older version's (B's) arcade: its levels with their stars, the free level started. */
@RunWith(RobolectricTestRunner.class)
public class ArcadeScreenTest {

  @After
  public void clearNavigation() {
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  /** B's host started, its home's arcade card tapped. */
  private static CMRTActivity openArcade() {
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((MainFragment) activity.currentFragment).contentLayout.getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void arcadeListsItsLevelsAndStartsOnlyTheFreeOne() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    App.setIntPreference("arcade_1_score", 300);
    CMRTActivity activity = openArcade();

    ArcadeFragment arcade = (ArcadeFragment) activity.currentFragment;
    assertEquals(19, arcade.currentContainer.getChildCount());
    View level1 = arcade.currentContainer.getChildAt(0);
    View level2 = arcade.currentContainer.getChildAt(1);
    assertEquals("300", ((TextView) level1.findViewById(R.id.card_stars)).getText().toString());
    assertEquals(View.GONE, level1.findViewById(R.id.card_lock_icon).getVisibility());
    assertEquals(View.VISIBLE, level2.findViewById(R.id.card_lock_icon).getVisibility());
    // Each level says what it asks: level 2 the treble clef's notes with key signatures.
    assertEquals("Key signatures", ((TextView) level2.findViewById(R.id.card_name)).getText().toString());
    assertEquals("Treble clef, with key signatures", ((TextView) level2.findViewById(R.id.card_subtitle)).getText().toString());

    // A locked level does not start; the free one goes to its first choice.
    level2.performClick();
    assertTrue(activity.currentFragment instanceof ArcadeFragment);
    level1.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ((DisplayStyleConfigurationFragment) activity.currentFragment).getArguments().getInt("drillNumber"));
  }

  @Test
  public void theHeadersActionLabelOpensTheLeaderboards() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = openArcade();

    // The stars' label in the header (found by its number) reaches the arcade's all-levels branch.
    ((ArcadeFragment) activity.currentFragment).actionButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.currentFragment instanceof LeaderboardsFragment);
  }

  @Test
  @org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land-mdpi")
  public void onATabletTheHeaderUnfoldsAgainAtTheListsTop() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = openArcade();

    // Scrolled down (the header folds away), then back up: the header's picture and titles show again.
    ArcadeFragment arcade = (ArcadeFragment) activity.currentFragment;
    arcade.recyclerView.scrollTo(0, 900);
    arcade.recyclerView.scrollTo(0, 0);
    assertEquals(0f, arcade.headerContainer.getTranslationY(), 0f);
    assertEquals(0f, arcade.headerContainer.getAlpha(), 0f);
    // A level started and left: the list comes back at its top, the header unfolded.
    ((android.view.ViewGroup) arcade.recyclerView.getChildAt(0)).getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    arcade = (ArcadeFragment) activity.currentFragment;
    assertEquals(0, arcade.recyclerView.getScrollY());
    assertEquals(0f, arcade.headerContainer.getTranslationY(), 0f);
  }

  @Test
  public void aPlayedLevelShowsItsBestScoreOnItsCardAndInTheHeader() throws InterruptedException {
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(navigation.FragmentType.ARCADE, null);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    android.os.Bundle args = new android.os.Bundle();
    args.putInt("drillNumber", 1);
    EventBus.getInstance().navigate(navigation.FragmentType.NOTE_READING, args);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    NoteReadingFragment drill = (NoteReadingFragment) activity.currentFragment;

    // Two right answers, then three wrong ones end the run: 5 questions, 500 points.
    for (int answer = 0; drill.status != 2; answer++) {
      while (drill.noteReadingDrillRenderer == null || !drill.noteReadingDrillRenderer.isCursorDisplayed) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      }
      int note = drill.dataHelper.getQuestion(drill.dataHelper.currentQuestionIndex).note.getNote();
      int key = android.view.KeyEvent.KEYCODE_A + "CDEFGAB".charAt(answer < 2 ? note - 1 : note % 7) - 'A';
      activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
      activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }
    // The best run is kept on B's worker (core.TaskQueue, in order): waited for in real time.
    java.util.concurrent.CountDownLatch stored = new java.util.concurrent.CountDownLatch(1);
    core.TaskQueue.getInstance().run("ArcadeScreenTest", false, stored::countDown);
    assertTrue(stored.await(10, java.util.concurrent.TimeUnit.SECONDS));
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
    // Back from the results: the level's card and the header show the run's score.
    activity.onBackPressed();
    for (int frame = 0; frame < 60; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
    }

    ArcadeFragment arcade = (ArcadeFragment) activity.currentFragment;
    assertEquals("500", ((TextView) arcade.currentContainer.getChildAt(0).findViewById(R.id.card_stars)).getText().toString());
    assertEquals("Score: 500", arcade.actionButton.getText().toString());
  }
}
