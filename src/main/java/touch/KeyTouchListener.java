package touch;

import android.view.MotionEvent;
import android.view.View;

import com.zalberio.completetrainerapps.widget.Keyboard;

import keyboard.KeyboardListener;
import wheel.ButtonWheel;
import wheel.WheelListener;

/**
 * Touches on the keys of the older version's keyboard (kind 1, target a Keyboard) and on the
 * buttons of its note wheel (kind 2, target a ButtonWheel): pressed on down, chosen on an up
 * inside the key, nothing on cancel. Keys ignore touches while the widget is disabled.
 */
public final class KeyTouchListener implements View.OnTouchListener {

  public final int kind;
  public final Object target;

  public KeyTouchListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    View widget = (View) target;
    if (!widget.isEnabled()) {
      return true;
    }
    int action = event.getActionMasked();
    boolean inside = event.getX() >= 0 && event.getY() >= 0
        && event.getX() <= view.getWidth() && event.getY() <= view.getHeight();
    if (action == MotionEvent.ACTION_DOWN) {
      view.setPressed(true);
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      view.setPressed(false);
    }
    if (kind == 1) {
      Keyboard keyboard = (Keyboard) target;
      KeyboardListener listener = keyboard.listener;
      if (listener == null) {
        return true;
      }
      int id = view.getId();
      int index = Keyboard.getKeyIndex(id);
      boolean black = id >= 947;
      // A black key (and its touch area) has the index of the white key it follows.
      int note = keyboard.getNoteAt(index);
      if (action == MotionEvent.ACTION_DOWN) {
        listener.onKeyDown(note);
      } else if (action == MotionEvent.ACTION_UP) {
        listener.onKeyUp(note);
        if (inside) {
          if (black) {
            listener.onShiftNoteKey(note);
          } else {
            listener.onNoteKeySelected(note);
          }
        }
      }
    } else if (kind == 2) {
      ButtonWheel wheel = (ButtonWheel) target;
      WheelListener listener = wheel.wheelListener;
      if (listener == null) {
        return true;
      }
      int id = view.getId();
      boolean small = ButtonWheel.isSmall(id);
      int note = ButtonWheel.noteOf(id);
      if (action == MotionEvent.ACTION_DOWN) {
        listener.onNoteDown(note);
      } else if (action == MotionEvent.ACTION_UP) {
        listener.onNoteUp(note);
        if (inside) {
          if (small) {
            listener.onAlteredNoteSelected(note);
          } else {
            listener.onNoteSelected(note);
          }
        }
      }
    }
    return true;
  }
}
