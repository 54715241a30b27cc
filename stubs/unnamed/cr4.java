package unnamed;

/**
 * STAND-IN for the Compose runtime's SlotReader as R8 named it (cr4; PitchDetectionTask kind 4,
 * which no file makes, only swaps it).
 */
public final class cr4 {
}
