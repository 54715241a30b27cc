package unnamed;

/**
 * Holder: the interval helpers on packed notes as the drill keyboard's range calls them
 * (MiscUiUtils.intervalBetween/transposeUp, KeyUtils.intervalOf): the interval between two notes
 * (its size, Interval's ordinal) and a note moved up by an interval. A pair that has no interval
 * throws IllegalStateException (musictheory's).
 */
public final class IntervalMath {
    private IntervalMath() {
    }

    public static IntervalValue between(int from, int to) {
        return new IntervalValue(KeyUtils.intervalOf(MiscUiUtils.intervalBetween(from, to)).ordinal());
    }

    public static int transpose(int note, Interval interval, IntervalQuality quality) {
        return MiscUiUtils.transposeUp(note, interval, quality);
    }

    /** An interval's size (Interval's ordinal). */
    public static final class IntervalValue {
        public final int size;

        public IntervalValue(int size) {
            this.size = size;
        }
    }
}
