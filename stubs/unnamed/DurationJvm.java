package unnamed;

/**
 * STAND-IN: kotlin.time's JVM flag (DurationJvmKt.durationAssertionsEnabled) R8 left read in
 * CommonUtilsKt's duration encoding: assertions off (0).
 */
public final class DurationJvm {
    public static final int flag = 0;

    private DurationJvm() {
    }
}
