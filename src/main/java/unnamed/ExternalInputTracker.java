package unnamed;

/**
 * Stand-in for the app's MIDI note input (a connected instrument, Settings2's MIDI switch): the
 * drill sets itself as the listener and starts it when it becomes active, and takes the listener
 * off and clears the keys' press and release times when it stops. No MIDI device is opened here
 * (the build has no device to read), so no note reaches the listener.
 */
public final class ExternalInputTracker {
    /** The drill session that takes the notes played, null while no drill listens. */
    public Object listener;

    /** The time each of the 128 MIDI keys was last pressed (0: not pressed since the drill began). */
    public final long[] pressTimes = new long[128];

    /** The time each of the 128 MIDI keys was last released. */
    public final long[] releaseTimes = new long[128];

    /** Whether start() was called. */
    public boolean started;

    public void start() {
        this.started = true;
    }
}
