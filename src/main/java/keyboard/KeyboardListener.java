package keyboard;

/**
 * What the older version's Keyboard tells its owner: a key pressed and released (the key's note,
 * 1..7), a white key chosen (the note), a black key chosen (the note below it, to be raised), and
 * that the keys are built and shown (onKeyboardShown, which its owners also call onReady). Every
 * event has an empty default.
 */
public interface KeyboardListener {

  default void onKeyDown(int note) {
  }

  default void onKeyUp(int note) {
  }

  default void onNoteKeySelected(int note) {
  }

  default void onShiftNoteKey(int note) {
  }

  default void onKeyboardShown() {
    onReady();
  }

  default void onReady() {
  }
}
