package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalberio.completetrainerapps.widget.Keyboard;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older version's (B's) keyboard widget, laid out in an activity and played. */
@RunWith(RobolectricTestRunner.class)
public class OlderWidgetsTest {

  @Test
  public void keyboardBuildsItsKeysOnceSizedAndReportsTheChosenNotes() {
    List<String> events = new ArrayList<>();
    Keyboard keyboard = laidOutKeyboard(1, events);

    // Seven white keys of 100 px from C, black keys after C, D, F, G and A.
    assertEquals(7, keyboard.whiteKeys.size());
    assertEquals(5, keyboard.blackKeys.size());
    assertEquals(View.VISIBLE, keyboard.getVisibility());
    assertEquals(100, keyboard.whiteKeyWidth);
    assertEquals("C", ((Button) keyboard.whiteKeys.get(0)).getText().toString());
    assertEquals("[shown]", events.toString());

    tap(keyboard.whiteKeys.get(2));
    tap(keyboard.blackKeys.get(0));
    assertEquals("[shown, white 3, black 1]", events.toString());

    keyboard.setEnabled(false);
    tap(keyboard.whiteKeys.get(4));
    assertTrue(events.size() == 3);
  }

  @Test
  public void keyboardFromDPlaysTheBlackKeyAtItsLeftEdgeAsCSharp() {
    List<String> events = new ArrayList<>();
    Keyboard keyboard = laidOutKeyboard(2, events);

    // From D the first black key sits at the left edge, before the first white key: C sharp.
    tap(keyboard.blackKeys.get(0));
    assertEquals("[shown, black 1]", events.toString());
  }

  /** B's keyboard of seven white keys from the given one, laid out 700 x 300 px; events hears what it reports. */
  private static Keyboard laidOutKeyboard(int firstKey, List<String> events) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Keyboard keyboard = new Keyboard(activity);
    keyboard.configure(7, firstKey, 0, false, 0xFFFFFFFF, 0xFF888888, 0, R.layout.b_layout_0094, 20, 0, false,
        new KeyboardListener() {
          @Override
          public void onNoteKeySelected(int note) {
            events.add("white " + note);
          }

          @Override
          public void onShiftNoteKey(int note) {
            events.add("black " + note);
          }

          @Override
          public void onKeyboardShown() {
            events.add("shown");
          }
        });
    FrameLayout root = new FrameLayout(activity);
    root.addView(keyboard, new FrameLayout.LayoutParams(700, 300));
    activity.setContentView(root);
    shadowOf(Looper.getMainLooper()).idle();
    return keyboard;
  }

  private static void tap(View key) {
    key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    key.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
  }
}
