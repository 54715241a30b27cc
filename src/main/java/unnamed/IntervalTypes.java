package unnamed;

/** Holder: the interval of a size (Interval's ordinal; Intervals.fromNumber). */
public final class IntervalTypes {
    private IntervalTypes() {
    }

    public static Interval ofSize(int size) {
        return Intervals.fromNumber(size);
    }
}
