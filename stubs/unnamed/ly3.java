package unnamed;

/**
 * STAND-IN for the pitch detector's result (named ly3; TarsosDSP's PitchDetectionResult): b, the
 * probability of the last pitch found (1 less the normalised difference at its lag; 0 when none).
 */
public final class ly3 {
    public float b;
}
