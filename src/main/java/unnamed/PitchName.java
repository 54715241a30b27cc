package unnamed;

/**
 * The seven note letters, C to B. The order is relied on (ordinal 0 is C, 6 is B); number is the
 * note's number 1 to 7, the value com.zalberio.musictheory.Note uses for the same letter and the
 * tens digit of a packed note (octave * 100 + number * 10 + alteration + 2).
 */
public enum PitchName {
    C(1),
    D(2),
    E(3),
    F(4),
    G(5),
    A(6),
    B(7);

    /** The Kotlin companion object; callers only check it before fromNumber. */
    public static final Companion Companion = new Companion();

    public final byte number;

    PitchName(int number) {
        this.number = (byte) number;
    }

    /** The letter with a number 1 to 7, null for any other number. */
    public static PitchName fromNumber(int number) {
        return number >= 1 && number <= 7 ? values()[number - 1] : null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
