package unnamed;

/** What a note-naming system's names look like, for drawing them (StaffRenderer). */
public final class NoteNamingUtils {
    private NoteNamingUtils() {
    }

    /**
     * The system writes an accidental as a sign beside the letter (C#, Ré b) rather than inside
     * the name (Cis): a sign is the part spellNote puts between its prefix and suffix.
     */
    public static boolean usesAccidentalSymbols(NoteNames naming) {
        return NoteNames.spellNote(PitchName.C, Accidental.SHARP, 3, naming, false, "\u0001", "\u0002").indexOf('\u0001') >= 0;
    }

    /** The longest name of the seven notes, also with a sharp or a flat when withAccidentals. */
    public static int maxNameLength(NoteNames naming, boolean withAccidentals) {
        int longest = 0;
        Accidental[] accidentals = withAccidentals
                ? new Accidental[]{Accidental.NATURAL, Accidental.SHARP, Accidental.FLAT}
                : new Accidental[]{Accidental.NATURAL};
        for (PitchName pitch : PitchName.values()) {
            for (Accidental accidental : accidentals) {
                longest = Math.max(longest, NoteNames.spellNote(pitch, accidental, 3, naming, false, "", "").length());
            }
        }
        return longest;
    }
}
