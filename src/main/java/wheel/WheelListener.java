package wheel;

/**
 * What a ButtonWheel tells its owner: a button pressed and released (by index), the note chosen on
 * the outer wheel (1..7) or on the inner wheel of altered notes, and that the wheel is laid out and
 * shown. Every event has an empty default, so an owner overrides only what it needs.
 */
public interface WheelListener {

  default void onNoteDown(int index) {
  }

  default void onNoteUp(int index) {
  }

  default void onNoteSelected(int note) {
  }

  default void onAlteredNoteSelected(int note) {
  }

  default void onReady() {
  }
}
