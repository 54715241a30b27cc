package unnamed;

/**
 * R8's synthesized helpers (a bag): only the enum ordinal read is here (a switch on an enum, as
 * PitchDetectionTask's FFT plan); other parts add their members.
 */
public final class SyntheticHelpers {
    private SyntheticHelpers() {
    }

    public static int ordinalOf(Enum<?> value) {
        return value.ordinal();
    }
}
