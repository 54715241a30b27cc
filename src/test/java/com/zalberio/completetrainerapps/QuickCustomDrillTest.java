package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalberio.completetrainerapps.fragments.customdrills.ClefChooserFragment;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomTrainingFragment;
import com.zalberio.completetrainerapps.fragments.customtraining.QuickCustomDrillsFragment;
import com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment;
import com.zalberio.completetrainerapps.widget.NoteChooserView;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import navigation.EventBus;
import navigation.FragmentType;
import unnamed.CustomDrill;
import utils.Logger2;

/** The older version's (B's) quick custom drill: made through its four screens, played, saved from the drill and listed. */
@RunWith(RobolectricTestRunner.class)
public class QuickCustomDrillTest {

  @After
  public void clearNavigation() {
    EventBus.getInstance().host = null;
    ((common.ResourceUtils) EventBus.getInstance().stack).entries.clear();
    Logger2.clearCaches();
  }

  /** Lets the main thread run for the time given, a frame at a time (the screens lay out and animate frame by frame). */
  private static void settle(long millis) {
    for (long time = 0; time < millis; time += 16) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
  }

  /** A finger on the chooser's slot of the index-th note, lifted where it went down. */
  private static void tapNote(NoteChooserView chooser, int index) {
    float x = chooser.windowCenterX + chooser.noteWidth * (index + 0.5f - chooser.notes.size() / 2f);
    long now = SystemClock.uptimeMillis();
    chooser.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, chooser.getHeight() / 2f, 0));
    chooser.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, chooser.getHeight() / 2f, 0));
  }

  @Test
  public void notesTappedMakeADrillThatPlaysOffersToSaveAndIsListedOnceSaved() throws InterruptedException {
    // The drill's frame callback posts the next frame from each frame: frames a display's apart.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    new App().attachContext(RuntimeEnvironment.getApplication());
    // Custom drills come with the full version: this test's own unlock. The keyboard answers.
    App.instance.licenseManager.appUnlocked = true;
    App.instance.settings.noteInputStyle = App.instance.settings.noteInputStyleLand = 2;
    // The last clef kept for a new drill: the treble clef.
    App.putStringSetting("lastCustomDrill_31", "31|clefs=2");
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.CLEF_CHOOSER, null);
    settle(100);
    activity.findViewById(R.id.custom_drill_done).performClick();
    settle(100);

    // The notes: the lower half's last five slots (staff positions 0 to 4), tapped once drawn.
    NoteChooserView lower = activity.findViewById(R.id.b_id_0351);
    lower.draw(new Canvas(Bitmap.createBitmap(lower.getWidth(), lower.getHeight(), Bitmap.Config.ARGB_8888)));
    for (int index = 10; index < 15; index++) {
      tapNote(lower, index);
    }
    assertArrayEquals(new int[]{0, 1, 2, 3, 4}, lower.getSelectedNotePositions());
    // Notes, key signatures (none), options: each confirmed as shown; the drill plays unsaved.
    for (int screen = 0; screen < 3; screen++) {
      activity.findViewById(R.id.custom_drill_done).performClick();
      settle(100);
    }
    NoteReadingFragment drill = (NoteReadingFragment) activity.currentFragment;
    assertEquals(-1, drill.status);
    // Its keyboard's keys come in; then the save hint shows and the first question is asked.
    settle(1500);
    assertEquals(activity.getString(R.string.overlay_helper_custom_drill_save), ShadowToast.getTextOfLatestToast());
    assertEquals(0, drill.status);
    assertEquals(0, Logger2.getDrillUids().length);

    // Ctrl+S keeps it among the quick drills.
    activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_S, 0, KeyEvent.META_CTRL_ON));
    // The save runs on B's one worker (core.TaskQueue, in order): a task queued after it runs once it is
    // done. Waited for in real time (the main looper's clock does not run the worker).
    CountDownLatch saveDone = new CountDownLatch(1);
    core.TaskQueue.getInstance().run("QuickCustomDrillTest", false, saveDone::countDown);
    assertTrue(saveDone.await(10, TimeUnit.SECONDS));
    String[] uids = Logger2.getDrillUids();
    assertEquals(1, uids.length);
    CustomDrill saved = Logger2.getDrill(uids[0]);
    assertArrayEquals(new int[]{2}, saved.getIntArrayProperty("clefs"));
    assertArrayEquals(new int[]{0, 1, 2, 3, 4}, saved.getIntArrayProperty("notePositions_2"));

    EventBus.getInstance().navigate(FragmentType.QUICK_CUSTOM_DRILLS, null);
    settle(100);
    QuickCustomDrillsFragment list = (QuickCustomDrillsFragment) activity.currentFragment;
    assertEquals(1, list.cardsLayout.getChildCount());
    assertEquals("Treble clef", ((TextView) list.cardsLayout.getChildAt(0).findViewById(2131362005)).getText().toString());
    assertTrue(drill.hasCustomDrillId);
  }

  @Test
  public void aDeletedDrillsCardGoesAndTheMessageAfterItUndoesTheDelete() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    App.instance.licenseManager.appUnlocked = true;
    String first = Logger2.addDrill("31|clefs=2", null);
    String second = Logger2.addDrill("31|clefs=4", first);
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.QUICK_CUSTOM_DRILLS, null);
    settle(100);
    QuickCustomDrillsFragment list = (QuickCustomDrillsFragment) activity.currentFragment;

    list.cardsLayout.getChildAt(0).findViewById(2131361984).performClick();
    settle(1000);
    assertArrayEquals(new String[]{second}, Logger2.getDrillUids());
    assertEquals(1, list.cardsLayout.getChildCount());
    // Once the card is gone, "Drill deleted." with its undo: the drill is back in its place.
    AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.snack_message_drill_deleted), shadowOf(message).getMessage().toString());
    message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle(100);
    assertArrayEquals(new String[]{first, second}, Logger2.getDrillUids());
    assertEquals(2, list.cardsLayout.getChildCount());
  }

  @Test
  public void backFromTheClefChooserOfAnEmptyListLeavesIt() {
    new App().attachContext(RuntimeEnvironment.getApplication());
    CMRTActivity activity = Robolectric.buildActivity(CMRTActivity.class).setup().get();
    EventBus.getInstance().navigate(FragmentType.CUSTOM_TRAINING, null);
    // No quick drill stored: the list gives its place to a new drill's clef chooser.
    EventBus.getInstance().navigate(FragmentType.QUICK_CUSTOM_DRILLS, null);
    settle(100);
    assertTrue(activity.currentFragment instanceof ClefChooserFragment);
    activity.onBackPressed();
    settle(100);
    assertTrue(activity.currentFragment instanceof CustomTrainingFragment);
  }
}
