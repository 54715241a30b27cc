package unnamed;

/**
 * The fifteen major key signatures, from seven flats to seven sharps. The order is relied on:
 * compareTo(C_MAJOR) is positive for sharp keys and negative for flat keys (StaffRenderer,
 * PathLambda). accidentalCount is the number of sharps (positive) or flats (negative), the value
 * com.zalberio.musictheory.KeySignature uses and the code a custom drill stores.
 */
public enum KeySignature {
    C_FLAT_MAJOR(-7),
    G_FLAT_MAJOR(-6),
    D_FLAT_MAJOR(-5),
    A_FLAT_MAJOR(-4),
    E_FLAT_MAJOR(-3),
    B_FLAT_MAJOR(-2),
    F_MAJOR(-1),
    C_MAJOR(0),
    G_MAJOR(1),
    D_MAJOR(2),
    A_MAJOR(3),
    E_MAJOR(4),
    B_MAJOR(5),
    F_SHARP_MAJOR(6),
    C_SHARP_MAJOR(7);

    /** The companion: the helpers that read a key signature (KeySignatureHelper). */
    public static final KeySignatureHelper HELPER = new KeySignatureHelper();

    public static final KeySignatureHelper Companion = HELPER;

    public final int accidentalCount;

    KeySignature(int accidentalCount) {
        this.accidentalCount = accidentalCount;
    }
}
