package unnamed;

/**
 * The stretch of note letters the on-screen keyboard shows (UiHelpers): from lowest, span letters
 * wide, ending on highest. A drill whose notes span less than an octave gets a narrower keyboard.
 */
public final class NoteRange {
    public final PitchName lowest;
    public final byte span;
    public final PitchName highest;

    public NoteRange(PitchName lowest, int span, PitchName highest) {
        this.lowest = lowest;
        this.span = (byte) span;
        this.highest = highest;
    }
}
