package core;

/**
 * A screen that takes played notes as answers from the other inputs (a connected instrument, MIDI):
 * note 1..7, alteration, octave.
 */
public interface ResultListener {

  void onNoteInputAlternate(int note, int alteration, int octave);
}
