package input;

/**
 * A screen that takes played notes as answers (B's drill screens): a note heard from the
 * microphone (note 1..7, alteration, octave).
 */
public interface NoteInputListener {

  void onNoteInput(int note, int alteration, int octave);
}
