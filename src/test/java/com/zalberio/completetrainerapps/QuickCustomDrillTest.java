package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.customtraining.QuickCustomDrillsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navigation.EventBus;
import navigation.FragmentType;
import unnamed.CustomDrill;
import utils.Logger2;

/** The older version's (B's) quick custom drill: made through its four screens, kept, and listed. */
@RunWith(RobolectricTestRunner.class)
public class QuickCustomDrillTest {

  @After
  public void clearNavigation() {
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
    Logger2.clearCaches();
  }

  @Test
  public void aDrillMadeThroughItsScreensIsKeptAndListed() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    // The last choices kept for a new drill: the treble clef and five of its notes.
    App.putStringSetting("lastCustomDrill_31", "31|clefs=2|notePositions_2=0,1,2,3,4");
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.CLEF_CHOOSER, null);
    shadowOf(Looper.getMainLooper()).idle();
    // Clefs, notes, key signatures (none), options: each confirmed as shown.
    for (int screen = 0; screen < 4; screen++) {
      activity.findViewById(R.id.custom_drill_done).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }

    String[] uids = Logger2.getDrillUids();
    assertEquals(1, uids.length);
    CustomDrill drill = Logger2.getDrill(uids[0]);
    assertArrayEquals(new int[]{2}, drill.getIntArrayProperty("clefs"));
    assertArrayEquals(new int[]{0, 1, 2, 3, 4}, drill.getIntArrayProperty("notePositions_2"));

    EventBus.getInstance().navigate(FragmentType.QUICK_CUSTOM_DRILLS, null);
    shadowOf(Looper.getMainLooper()).idle();
    QuickCustomDrillsFragment list = (QuickCustomDrillsFragment) activity.currentFragment;
    assertEquals(1, list.cardsLayout.getChildCount());
    assertEquals("Treble clef", ((TextView) list.cardsLayout.getChildAt(0).findViewById(2131362005)).getText().toString());
  }
}
