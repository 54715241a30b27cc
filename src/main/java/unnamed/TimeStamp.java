package unnamed;

/** A point in time (ms) handed to a callback (ComposeBlock 9). */
public final class TimeStamp {
    public final long time;

    public TimeStamp(long time) {
        this.time = time;
    }
}
