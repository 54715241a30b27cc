/*
 * Walks the classic course from the home screen down to a drill's first configuration choice by
 * clicking real views on the host activity. After each click the main looper is idled so the
 * fragment change has landed before currentFragment is cast to the next screen's type. A star
 * count is stored before the activity is built, so each screen reads it as it is created. The last
 * steps pick the extended display style, check it in the settings, in the stored preferences and
 * in the overlay record, then go back one screen.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.ChaptersFragment;
import com.zalberio.completetrainerapps.fragments.DrillsFragment;
import com.zalberio.completetrainerapps.fragments.LevelsFragment;
import com.zalberio.completetrainerapps.fragments.MainFragment;
import com.zalberio.completetrainerapps.fragments.configuration.DisplayStyleConfigurationFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;

/** The older version's (B's) classic course: levels, chapters, drills, then a drill's first choice. */
@RunWith(RobolectricTestRunner.class)
public class ClassicCourseTest {

  /**
   * EventBus is a single shared instance, so its host and back-stack entries are reset after each
   * test; otherwise a later test would start on this test's stack.
   */
  @After
  public void clearNavigation() {
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  @Test
  public void fromHomeToAFreeDrillsNotationChoice() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    // Four stars on drill 10102, which sits next to 10101, the first drill's number checked below;
    // the chapter card's percent and the drill card's stars both come from this value.
    App.setIntPreference("10102_stars", 4);
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // Home: the classic mode item (after the hidden continue item).
    ((MainFragment) activity.currentFragment).contentLayout.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    LevelsFragment levels = (LevelsFragment) activity.currentFragment;
    // Three level rows, and each one is checked for a picture.
    assertEquals(3, levels.levelRows.getChildCount());
    // Each level shows its picture (the drawable looked up as "level<n>").
    for (int i = 0; i < 3; i++) {
      assertNotNull(((ImageView) levels.levelRows.getChildAt(i).findViewById(R.id.level_item_image)).getDrawable());
    }

    levels.levelRows.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ChaptersFragment chapters = (ChaptersFragment) activity.currentFragment;
    // The first row opens level 1, which lays out 8 chapter cards in its first column.
    assertEquals(1, chapters.level);
    assertEquals(8, chapters.firstColumn.getChildCount());
    // Chapter 1: 4 stars of the 80 its 16 drills offer.
    assertEquals("5%", ((TextView) chapters.firstColumn.getChildAt(0).findViewById(R.id.card_progress_percent)).getText().toString());

    chapters.firstColumn.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DrillsFragment drills = (DrillsFragment) activity.currentFragment;
    LinearLayout cards = drills.firstColumn;
    // Chapter 1 lists 16 drills; 16 drills at 5 stars each give the 80 stars the percent above is
    // taken against.
    assertEquals(16, cards.getChildCount());
    // Chapter 1 of level 1 is free: no lock; drill 2 shows its 4 stars filled.
    assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.card_lock_icon).getVisibility());
    // Each drill is named by the clef it asks.
    assertEquals("Treble clef", ((TextView) cards.getChildAt(0).findViewById(R.id.card_name)).getText().toString());

    cards.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DisplayStyleConfigurationFragment choice = (DisplayStyleConfigurationFragment) activity.currentFragment;
    // The first card of level 1, chapter 1 hands drillNumber 10101 to the display-style choice.
    assertEquals(10101, choice.getArguments().getInt("drillNumber"));

    choice.rootView.findViewById(R.id.extended_card).performClick();
    // idleFor moves the paused looper clock on by 200 ms so delayed posts also run; idle() alone
    // would run only the tasks already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertEquals(2, App.instance.settings.displayStyle);
    // The style is kept as the string "2" in the preferences and as the int 2 in the live
    // settings.
    assertEquals("2", App.getStringPreference("display_style", null));
    assertTrue(overlays.OverlayHelper.hasBeenDisplayed("configuration_fragment_display_style"));

    // Back from the choice: the chapter's drills again.
    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    // Back pops only the choice screen, so the drills list is on top again.
    assertTrue(activity.currentFragment instanceof DrillsFragment);
  }
}
