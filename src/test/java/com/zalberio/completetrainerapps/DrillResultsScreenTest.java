/*
 * Drives the drill results screen inside a live host activity through the shared EventBus and
 * checks its views and the navigation stack. Each test attaches a fresh App, builds the activity,
 * and idles the main looper after every navigation or tap, so that queued fragment work is done
 * before currentFragment is read. The @After hook empties the bus's host and stack, because the
 * EventBus instance is shared and would otherwise carry one test's screens into the next. The
 * tests cover a run's summary and details, going back from results, a preview that opens sample
 * results, and results whose program is gone.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.DrillResultsFragment;
import com.zalberio.completetrainerapps.fragments.DrillsFragment;
import com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;
import navigation.FragmentType;
import navigation.NavEntry;

/** The older version's (B's) drill results: a classic drill's run shown, its details, and on to the next drill. */
@RunWith(RobolectricTestRunner.class)
public class DrillResultsScreenTest {

  @After
  public void clearNavigation() {
    // The bus is a singleton, so clearing its host and its stack's entries here keeps the
    // stack-size assertions (2 entries, 1 entry) from counting screens pushed by an earlier test.
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  @Test
  public void aRunIsShownWithItsDetailsAndTheNextDrillFollows() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    // What the drill screen hands on as a run ends (showResults): drill 1.1.2, four stars.
    Bundle args = new Bundle();
    // In the type * 10000 + group * 100 + level code, 10102 is type 1, group 1, level 2, and the
    // Next button is expected to move on to level 3, which is 10103.
    args.putInt("drillNumber", 10102);
    args.putInt("stars", 4);
    args.putInt("timeBonus", 1200);
    // The score is the total shown at the end. With a time bonus of 1200, the base score on screen
    // should be 5400 - 1200 = 4200.
    args.putInt("score", 5400);
    args.putInt("numberOfQuestions", 32);
    // Thirty correct answers out of 32 questions is what the details screen is expected to show as
    // 30/32.
    args.putInt("numberOfCorrectQuestions", 30);
    args.putInt("averageResponseTime", 1500);
    args.putInt("minimumResponseTime", 800);
    args.putInt("maximumResponseTime", 2500);
    args.putBoolean("highScore", true);
    args.putInt("previousScore", 5000);
    args.putInt("previousScoreNumberOfStars", 3);
    HashMap<String, Object> note = new HashMap<>();
    note.put("note", 1);
    note.put("alteration", 0);
    note.put("octave", 4);
    note.put("sortOrder", 0);
    // Three right and one wrong give this note 3 / (3 + 1) = 75%, the percentage asserted in the
    // details.
    note.put("right", 3);
    note.put("wrong", 1);
    HashMap<String, Object> clef = new HashMap<>();
    clef.put("clef", 2);
    clef.put("sortOrder", 0);
    clef.put("right", 3);
    clef.put("wrong", 1);
    // Items nest note maps inside clef maps, and the clef maps are keyed by the clef number as a
    // string ("2"). This run has one clef holding one note, so the details list has a single row
    // to check.
    clef.put("c4", note);
    HashMap<String, Object> items = new HashMap<>();
    items.put("2", clef);
    args.putSerializable("items", items);
    EventBus.getInstance().navigate(FragmentType.DRILL_RESULTS, args);
    // Idling the main looper runs the work the navigation queued before the current fragment is
    // cast to the results screen.
    shadowOf(Looper.getMainLooper()).idle();
    DrillResultsFragment results = (DrillResultsFragment) activity.currentFragment;

    // A tap skips the counting: the score, its time bonus and the total.
    results.summaryLayout.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // 4200 is the total of 5400 less the 1200 time bonus; both figures come from the arguments
    // above.
    assertEquals("4200", results.scoreView.getText().toString());
    assertEquals("1200", results.timeBonusView.getText().toString());
    assertEquals("5400", results.totalScoreView.getText().toString());
    assertEquals(View.VISIBLE, results.summaryLayout.findViewById(R.id.results_buttons).getVisibility());

    // A second tap opens the details: the right answers, and those of the one note.
    results.summaryLayout.performClick();
    // No looper idle comes before this check, so the details layout has to become visible within
    // the click itself.
    assertEquals(View.VISIBLE, results.detailsLayout.getVisibility());
    assertEquals("30/32", ((TextView) results.statisticsLayout.findViewById(R.id.stats_correct_textview)).getText().toString());
    // findViewById returns the first match inside groups_layout. With a single note in the items,
    // that match is this note's row, so 75% is its 3-out-of-4 share.
    assertEquals("75%", ((TextView) results.statisticsLayout.findViewById(R.id.groups_layout).findViewById(R.id.item_percentage_textview)).getText().toString());

    // Next: drill 1.1.3 starts in place of the results (through the configuration screens not seen yet).
    results.detailsLayout.findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    NavEntry top = EventBus.getInstance().top();
    // The top entry's arguments carry 10103, one level above 10102, while its type is the display
    // style configuration screen rather than the drill itself.
    assertEquals(10103, top.args.getInt("drillNumber"));
    assertEquals(FragmentType.DISPLAY_STYLE_CONFIGURATION, top.type);
    // The results are left: home and the next drill's first screen stay.
    assertEquals(2, ((common.ResourceUtils) EventBus.getInstance().stack).entries.size());
  }

  @Test
  public void backFromARunsResultsGoesToItsDrillList() {
    // Pausing the Choreographer holds back frame callbacks, so each bounded idleFor call only
    // advances the queued looper work between steps.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    Bundle chapter = new Bundle();
    chapter.putInt("level", 1);
    chapter.putInt("chapter", 1);
    // The drill list for level 1, chapter 1 is put on the stack first, so it is the entry that
    // back is expected to reach.
    EventBus.getInstance().navigate(FragmentType.DRILLS, chapter);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    Bundle drill = new Bundle();
    drill.putInt("drillNumber", 10101);
    EventBus.getInstance().navigate(FragmentType.NOTE_READING, drill);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

    // The run ends: its results take the drill's place, and back leaves them for the drill list.
    ((NoteReadingFragment) activity.currentFragment).showResults();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    assertTrue(activity.currentFragment instanceof DrillResultsFragment);
    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    assertTrue(activity.currentFragment instanceof DrillsFragment);
  }

  @Test
  public void theOlderPreviewOpensTheResultsOfItsSampleRun() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    com.zalberio.completemusicreadingtrainer.fragments.DrillResultsPreviewListener preview =
        new com.zalberio.completemusicreadingtrainer.fragments.DrillResultsPreviewListener();
    // The listener gets the home fragment through its public field before the long click, so the
    // results it opens are reached from home.
    preview.fragment = (com.zalberio.completetrainerapps.fragments.MainFragment) activity.currentFragment;
    preview.onLongClick(preview.fragment.contentLayout);
    shadowOf(Looper.getMainLooper()).idle();
    DrillResultsFragment results = (DrillResultsFragment) activity.currentFragment;
    // 7655 is the sample run's score, and it is read from the fragment's arguments rather than
    // from a view.
    assertEquals(7655, results.getArguments().getInt("score"));
  }

  @Test
  public void resultsOfADeletedProgramsDrillLeaveForHome() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Bundle args = new Bundle();
    // Only the program UID and the drill UID are given, and no program is stored under "deleted",
    // so the results screen is expected to leave for home at once.
    args.putString("customProgramUID", "deleted");
    args.putString("customProgramDrillUID", "drill");
    EventBus.getInstance().navigate(FragmentType.DRILL_RESULTS, args);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.currentFragment instanceof com.zalberio.completetrainerapps.fragments.MainFragment);
    // A single stack entry means the results screen did not stay beneath home.
    assertEquals(1, ((common.ResourceUtils) EventBus.getInstance().stack).entries.size());
  }
}
