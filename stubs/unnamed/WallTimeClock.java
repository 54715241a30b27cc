package unnamed;

/** STAND-IN: Firebase datatransport's WallTimeClock: the wall-clock time in milliseconds. */
public final class WallTimeClock {
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
