/*
 * Checks the note input choice screen that opens before a drill. It navigates the host activity
 * there with a drill's arguments, then taps the keyboard card and the wheel card. Tapping the
 * keyboard shows a dialog and leaves the stored style at 1, and confirming that dialog does not
 * mark the screen's overlay as shown. Tapping the wheel sets style 0 both in memory and in the
 * string preference, and only then is the overlay recorded. The after-method resets the shared
 * EventBus so that each test starts with no host and an empty back stack.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.zalberio.completetrainerapps.fragments.configuration.NoteInputStyleConfigurationFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import navigation.EventBus;
import navigation.FragmentType;
import overlays.OverlayHelper;

/** The older version's (B's) note input choice before a drill, in portrait. */
@RunWith(RobolectricTestRunner.class)
public class NoteInputChoiceTest {

  @After
  public void clearNavigation() {
    // EventBus is a singleton that outlives each test, so its host and stack entries are cleared
    // here to keep one test's activity and screens out of the next.
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
  }

  @Test
  public void keyboardAsksForTheFullVersionAndTheWheelIsKept() {
    // App.instance must exist before the activity is built, because the assertions below read its
    // settings.
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    Bundle args = new Bundle();
    args.putInt("drillNumber", 10101);
    args.putInt("drillType", 1);
    EventBus.getInstance().navigate(FragmentType.NOTE_INPUT_STYLE_CONFIGURATION, args);
    // The navigation is posted to the main looper, so the looper is run before currentFragment is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    NoteInputStyleConfigurationFragment choice = (NoteInputStyleConfigurationFragment) activity.currentFragment;

    choice.rootView.findViewById(R.id.keyboard_card).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    // The keyboard tap only shows the dialog, and the stored style stays 1.
    assertEquals(1, App.instance.settings.noteInputStyle);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The 200 ms idle lets any delayed posts from the dialog's button run before the overlay is
    // checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertFalse(OverlayHelper.hasBeenDisplayed("configuration_fragment_note_input_style"));

    choice.rootView.findViewById(R.id.notewheel_card).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    // Choosing the wheel writes 0 to the in-memory setting and "0" to the string preference, and
    // only then is the overlay counted as displayed.
    assertEquals(0, App.instance.settings.noteInputStyle);
    assertEquals("0", App.getStringPreference("note_input_style", null));
    assertTrue(OverlayHelper.hasBeenDisplayed("configuration_fragment_note_input_style"));
  }
}
