package unnamed;

/** Holder: the interval with a number (Interval's ordinal, 0 unison), null for another number. */
public final class Intervals {
    private Intervals() {
    }

    public static Interval fromNumber(int number) {
        return number >= 0 && number < Interval.values().length ? Interval.values()[number] : null;
    }
}
