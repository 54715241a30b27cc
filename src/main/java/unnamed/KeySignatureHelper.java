package unnamed;

/**
 * The companion of KeySignature (KeySignature.HELPER): what a key signature does to the notes,
 * handed on to com.zalberio.musictheory.KeySignature.
 */
public final class KeySignatureHelper {

    KeySignatureHelper() {
    }

    /** The number of flats of a key signature, 0 for a sharp key or C major. */
    public static int flatCount(KeySignature keySignature) {
        return com.zalberio.musictheory.KeySignature.getNumberOfFlats(keySignature.accidentalCount);
    }

    /**
     * The sign a key signature puts before a note letter: D major gives SHARP for F and C and
     * NATURAL for the others, F major FLAT for B.
     */
    public static Accidental accidentalFor(KeySignature keySignature, PitchName pitchName) {
        switch (com.zalberio.musictheory.KeySignature.getAlteration(keySignature.accidentalCount, pitchName.number)) {
            case 1:
                return Accidental.SHARP;
            case -1:
                return Accidental.FLAT;
            default:
                return Accidental.NATURAL;
        }
    }
}
