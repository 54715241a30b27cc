/*
 * Checks the older version's achievements screen against preference values written before the
 * activity is built. The event bus opens the screen, and the fragment's counts and the practice
 * row's title and progress text are read back. Because the event bus is a shared instance, its
 * host and stack are cleared after each test.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.AchievementsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;
import navigation.FragmentType;

/** The older version's (B's) achievements: each one's state as kept, unlocked ones counted, a counted one's progress. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsScreenTest {

  /**
   * Without this, the next test would find this test's host and navigation entries still on the
   * shared EventBus instance.
   */
  @After
  public void clearNavigation() {
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  @Test
  public void unlockedOnesAreCountedAndACountedOneShowsItsProgress() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    // Written before the activity is built; the assertions below expect status 1 to count as
    // exactly one unlocked achievement.
    App.setIntPreference("achievement_every_journey_has_a_beginning_status", 1);
    // The practice status 40 is expected back as the progress text "40%".
    App.setIntPreference("achievement_practice_status", 40);
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.ACHIEVEMENTS, null);
    shadowOf(Looper.getMainLooper()).idle();

    AchievementsFragment achievements = (AchievementsFragment) activity.currentFragment;
    assertEquals(1, achievements.unlockedCount);
    // Each achievement is one child of the current column, so the child count equals the total.
    assertEquals(achievements.totalCount, achievements.currentColumn.getChildCount());
    // Child 5 is expected to be the practice achievement, as the title check confirms.
    View practice = achievements.currentColumn.getChildAt(5);
    assertEquals("Practice", ((TextView) practice.findViewById(R.id.achievement_item_title)).getText().toString());
    assertEquals("40%", ((TextView) practice.findViewById(R.id.achievement_item_progress_text)).getText().toString());
  }
}
