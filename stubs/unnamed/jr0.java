package unnamed;

/**
 * STAND-IN for the Compose runtime's ChangeListWriter as R8 named it (jr0; PitchDetectionTask kind
 * 4, which no file makes): the change list written to (b) and whether a root group is started
 * implicitly (e).
 */
public final class jr0 {
    public pi0 b;
    public boolean e;
}
