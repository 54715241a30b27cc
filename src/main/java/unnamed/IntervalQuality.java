package unnamed;

/**
 * The quality of an interval; the ordinal is the quality com.zalberio.musictheory.Interval uses
 * (PERFECT 0 to AUGMENTED 4), the last digit of an interval code (22 is a major third).
 */
public enum IntervalQuality {
    PERFECT,
    MINOR,
    MAJOR,
    DIMINISHED,
    AUGMENTED
}
