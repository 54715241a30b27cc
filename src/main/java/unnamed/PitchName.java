package unnamed;

/**
 * The seven note letters, C to B. The order is relied on (ordinal 0 is C, 6 is B); degree is the
 * note's number 1 to 7, the value com.zalberio.musictheory.Note uses for the same letter and the
 * tens digit of a packed note (octave * 100 + degree * 10 + alteration + 2).
 */
public enum PitchName {
    C(1),
    D(2),
    E(3),
    F(4),
    G(5),
    A(6),
    B(7);

    public final byte degree;

    PitchName(int degree) {
        this.degree = (byte) degree;
    }
}
