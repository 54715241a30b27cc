package unnamed;

import com.zalberio.musictheory.Note;

/**
 * The note-naming systems the user can choose (setting "note_names"). The order is relied on (the
 * lesson hints in AppUtil switch on the ordinal: 0 letters, 1 French solfege, 2 and 3 German, 5
 * Latin, 6 Portuguese, 7 Ukrainian, 8 Russian, 9 Bulgarian, 10 Korean syllables, 11 Korean
 * letters). The stored code is the naming scheme of com.zalberio.musictheory.Note, the value the
 * older versions stored under the same key, and spellNote hands on to Note.getName with it.
 */
public enum NoteNames implements IntCodedEnum {
    ENGLISH(0),
    FRENCH(1),
    GERMAN(3),
    GERMAN_FULL(33),
    DUTCH_FULL(35),
    LATIN(4),
    PORTUGUESE(5),
    UKRAINIAN(9),
    RUSSIAN(10),
    BULGARIAN(18),
    KOREAN_HANGUL(40),
    KOREAN_ALPHABET(41);

    public final int scheme;

    NoteNames(int scheme) {
        this.scheme = scheme;
    }

    @Override
    public Integer getCode() {
        return scheme;
    }

    /**
     * The name of a note in a naming system, for example "C#4" (English, with the octave), "Ré"
     * (French) or "Cis" (German, full). prefix and suffix go around the accidental sign where the
     * system writes one as a sign.
     */
    public static String spellNote(PitchName pitchName, Accidental accidental, int octave, NoteNames naming,
                                   boolean includeOctave, String prefix, String suffix) {
        return Note.getName(pitchName.number, accidental.semitoneShift, octave, naming.scheme, includeOctave, prefix, suffix);
    }
}
