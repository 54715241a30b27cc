package unnamed;

/**
 * Interval sizes by number, unison to eighteenth (AchievementManager.intervalOf). The order is
 * relied on: compareTo orders by size (DrillState checks a leap against the drill's largest
 * interval). The ordinal is the number com.zalberio.musictheory.Interval uses (UNISON 0).
 */
public enum Interval {
    UNISON,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    OCTAVE,
    NINTH,
    TENTH,
    ELEVENTH,
    TWELFTH,
    THIRTEENTH,
    FOURTEENTH,
    FIFTEENTH,
    SIXTEENTH,
    SEVENTEENTH,
    EIGHTEENTH;

    /** The zero-based number (IntervalResult prints index + 1). */
    public final int index = ordinal();

    public static final Companion Companion = new Companion();

    /** The Kotlin companion object; callers only check it. */
    public static final class Companion {
        private Companion() {
        }
    }
}
