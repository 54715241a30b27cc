package unnamed;

import com.zalberio.musictheory.Note;

/**
 * Merged helper class. This part holds a packed note (octave * 100 + letter number * 10 +
 * alteration + 2, the note id of com.zalberio.musictheory.Note): the value the drills keep in
 * their note lists, and the reading of a packed note: its letter, sign and octave, and a copy with
 * another sign or octave.
 */
public final class CalendarUtils {
    public final int value;

    public CalendarUtils(int value) {
        this.value = value;
    }

    /** The letter of a packed note: 453 gives G. */
    public static PitchName pitchOf(int note) {
        return PitchName.fromNumber(Note.getNoteFromId(note));
    }

    /** The sign of a packed note: 453 gives SHARP. */
    public static Accidental accidentalOf(int note) {
        int shift = Note.getAlterationFromId(note);
        for (Accidental accidental : Accidental.values()) {
            if (accidental.semitoneShift == shift) {
                return accidental;
            }
        }
        return null;
    }

    /** The octave of a packed note: 453 gives 4. */
    public static int octave(int note) {
        return Note.getOctaveFromId(note);
    }

    /**
     * The note with the same letter and another sign or octave, in the form of a Kotlin copy with
     * defaults: bit 1 of mask keeps the sign, bit 2 keeps the octave. copy(453, null, 3, 3) gives
     * 353, copy(453, NATURAL, 0, 5) gives 452.
     */
    public static int copy(int note, Accidental accidental, int octave, int mask) {
        int shift = (mask & 2) != 0 ? Note.getAlterationFromId(note) : accidental.semitoneShift;
        int newOctave = (mask & 4) != 0 ? Note.getOctaveFromId(note) : octave;
        return Note.getId(Note.getNoteFromId(note), shift, newOctave);
    }

    /**
     * Two packed notes are the same note: letter and sign, and with strict also the octave (as the
     * older versions' Note.equals(note, strict)).
     */
    public static boolean matches(int note, int other, boolean strict) {
        return Note.getNoteFromId(note) == Note.getNoteFromId(other)
                && Note.getAlterationFromId(note) == Note.getAlterationFromId(other)
                && (!strict || Note.getOctaveFromId(note) == Note.getOctaveFromId(other));
    }

    /**
     * The name of a packed note in the given naming, with its octave (the Kotlin form with a
     * defaults mask, whose defaults leave out a prefix and a suffix).
     */
    public static String describe(int note, NoteNames naming, int mask) {
        return NoteNames.spellNote(pitchOf(note), accidentalOf(note), octave(note), naming, true, "", "");
    }

    /** The start of the day (or of the month) that holds millis (CustomPeriodPicker's name for ProgressViewModel.kt's truncateToField). */
    public static long roundDown(java.util.Calendar calendar, int field, long millis) {
        return ProgressViewModelKt.truncateToField(calendar, field, millis);
    }
}
