package unnamed;

/**
 * How fast microphone detection answers: the time, in ms, a heard note must hold before it counts
 * (AudioRecordCapture.listener). The setting stores these times (100, 170, 230).
 */
public enum DetectionSpeed {
    FAST(100),
    MEDIUM(170),
    SLOW(230);

    /** The Kotlin companion object; callers only check it. */
    public static final Companion Companion = new Companion();

    public final long minDurationMs;

    DetectionSpeed(long minDurationMs) {
        this.minDurationMs = minDurationMs;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
