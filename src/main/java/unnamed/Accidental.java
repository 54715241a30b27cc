package unnamed;

import com.zalberio.musictheory.Note;

/**
 * The sign before a note. The order is relied on (MusicNoteHelper.spellNote, NotationStyle): 0
 * natural, 1 sharp, 2 double sharp, 3 flat, 4 double flat. semitoneShift is the alteration in
 * semitones, the value com.zalberio.musictheory.Note uses for the same sign.
 */
public enum Accidental {
    NATURAL(Note.NATURAL),
    SHARP(Note.SHARP),
    DOUBLE_SHARP(Note.DOUBLE_SHARP),
    FLAT(Note.FLAT),
    DOUBLE_FLAT(Note.DOUBLE_FLAT);

    public final int semitoneShift;

    Accidental(int semitoneShift) {
        this.semitoneShift = semitoneShift;
    }
}
