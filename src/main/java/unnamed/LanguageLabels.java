package unnamed;

/**
 * The length of the note names a naming system writes (the answer keyboard sizes its labels by the
 * longest).
 */
public final class LanguageLabels {
    private LanguageLabels() {
    }

    /** The most characters one of the seven notes' names takes, natural, or with sharps and flats too. */
    public static int maxLabelLength(NoteNames naming, boolean withAccidentals) {
        Accidental[] accidentals = withAccidentals ? Accidental.values() : new Accidental[] {Accidental.NATURAL};
        int longest = 0;
        for (PitchName pitch : PitchName.values()) {
            for (Accidental accidental : accidentals) {
                longest = Math.max(longest, NoteNames.spellNote(pitch, accidental, 3, naming, false, "", "").length());
            }
        }
        return longest;
    }
}
