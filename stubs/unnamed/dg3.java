package unnamed;

/**
 * STAND-IN for the Compose runtime's pending provider updates (a MutableIntObjectMap) as R8 named
 * it (dg3; PitchDetectionTask kind 4, which no file makes, only swaps it).
 */
public final class dg3 {
}
