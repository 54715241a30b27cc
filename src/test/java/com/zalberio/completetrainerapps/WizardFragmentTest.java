/*
 * Attaches a WizardFragment to a bare FragmentActivity and checks the page it shows and the state
 * it writes out. The fragment is given its wizard and page number before the commit. The test then
 * selects the page, lets the main looper run its delayed work, and reads the toggle staff's note.
 * It finally reads back the wizard ids, drill number and page number from a bundle.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zalberio.completetrainerapps.fragments.WizardFragment;
import com.zalberio.completetrainerapps.widget.StaffView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import style.DefaultStaffStyle;
import wizard.DrillCompletion;

/** A page of the older version's (B's) tutorial wizard in its fragment, as the wizard shows it. */
@RunWith(RobolectricTestRunner.class)
public class WizardFragmentTest {

  @Test
  public void fragmentShowsItsPageAndKeepsTheWizardInItsSavedState() {
    new App();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    // The replace call below finds this container by the same id, so the two values must match.
    container.setId(1234);
    activity.setContentView(container);

    WizardFragment fragment = new WizardFragment();
    // The wizard and page number are assigned before the transaction, so they are already set when
    // the fragment builds its page view.
    fragment.wizard = new DrillCompletion(activity,
        new ArrayList<>(Arrays.asList("wizard_drill_1_1_1_3", "wizard_drill_1_5_1_1")), 10101);
    fragment.pageNumber = 2;
    // commitNow runs the transaction at once, so pageView exists for the lookups that follow.
    activity.getSupportFragmentManager().beginTransaction().replace(1234, fragment, null).commitNow();

    // Page 2 is the clef page of clef 4; selected for the first time, it plays its toggle staff.
    StaffView toggle = fragment.pageView.findViewById(0x7f0a04b5);
    assertTrue(toggle.style instanceof DefaultStaffStyle);
    assertEquals(4, toggle.clef);
    fragment.onSelected2(0, false);
    // One second of main-looper time lets the delayed work started by the selection run before the
    // staff's notes are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertEquals("[6]", toggle.notes.toString());

    Bundle saved = new Bundle();
    fragment.M(saved);
    // The bundle must carry back the same two ids, drill number and page that were given to the
    // fragment before the commit.
    assertEquals(Arrays.asList("wizard_drill_1_1_1_3", "wizard_drill_1_5_1_1"), saved.getStringArrayList("wizardIDs"));
    assertEquals(10101, saved.getInt("drillNumber"));
    assertEquals(2, saved.getInt("pageNumber"));
    assertNotNull(container.getChildAt(0));
  }
}
