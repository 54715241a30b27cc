package unnamed;

import com.zalberio.musictheory.Note;

/** Holder: a packed note (see CalendarUtils) from its letter number (1-7), sign and octave. */
public final class PitchUtils {
    private PitchUtils() {
    }

    public static int fromDegree(int degree, Accidental accidental, int octave) {
        return Note.getId(degree, accidental.semitoneShift, octave);
    }
}
