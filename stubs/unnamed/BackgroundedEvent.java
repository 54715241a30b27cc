package unnamed;

/** STAND-IN: the measurement SDK's "app went to the background" event (see ActivityTracker). */
public final class BackgroundedEvent {
    public final ActivityTracker tracker;
    public final long timestamp;
    public final long elapsedTime;

    public BackgroundedEvent(ActivityTracker tracker, long timestamp, long elapsedTime) {
        this.tracker = tracker;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
    }
}
