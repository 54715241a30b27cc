package unnamed;

import com.zalberio.musictheory.Clef;

/**
 * The nine clefs. The order is relied on (ConfigKey and NotationStyle switch on the ordinal: 0-1
 * G clefs, 2-4 F clefs, 5-8 C clefs). number is the clef's code, the value
 * com.zalberio.musictheory.Clef uses and the one a custom drill stores ("notePositions_<number>",
 * "clefs").
 */
public enum ActionKind {
    G1(Clef.G1),
    G2(Clef.G2),
    F3(Clef.F3),
    F4(Clef.F4),
    F5(Clef.F5),
    C1(Clef.C1),
    C2(Clef.C2),
    C3(Clef.C3),
    C4(Clef.C4);

    /**
     * The Kotlin companion object; callers only check it. Its functions are ConfigKey's (fromCode,
     * getUnit, toIndex, fromIndex, calcDate, getDigitTable, getOtherTable).
     */
    public static final Companion Companion = new Companion();

    /** The clef a drill starts with: treble. */
    public static final ActionKind DEFAULT = G2;

    /** The clef a guitar reads in, sounding an octave lower than written: treble. */
    public static final ActionKind TRANSPOSING_CLEF = G2;

    /** The clefs under their names, as the clef lessons name them. */
    public static final ActionKind BASS = F4;
    public static final ActionKind ALTO = C3;
    public static final ActionKind TENOR = C4;
    public static final ActionKind SOPRANO = C1;
    public static final ActionKind MEZZO_SOPRANO = C2;
    public static final ActionKind BARITONE = F3;

    /**
     * Staff positions of the flats (DIGIT_TABLES) and of the sharps (OTHER_TABLES) of a key
     * signature, per clef at number - 1 (read by ConfigKey.getDigitTable / getOtherTable).
     */
    public static final int[][] DIGIT_TABLES = new int[9][];
    public static final int[][] OTHER_TABLES = new int[9][];

    static {
        for (ActionKind clef : values()) {
            DIGIT_TABLES[clef.number - 1] = Clef.getKeySignatureFlatPositions(clef.number);
            OTHER_TABLES[clef.number - 1] = Clef.getKeySignatureSharpPositions(clef.number);
        }
    }

    public final byte number;

    ActionKind(int number) {
        this.number = (byte) number;
    }

    /**
     * The clef with this code (number), or null for a code no clef has: what ConfigKey.fromCode
     * gives (R8 put the companion's lookup in that merged class, which does not compile yet).
     */
    public static ActionKind fromNumber(int number) {
        for (ActionKind kind : values()) {
            if (kind.number == number) {
                return kind;
            }
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
