/*
 * Immutable holder of start and end times in milliseconds plus an enabled flag; the order of start
 * and end is not checked.
 */
package unnamed;

public final class TimeWindow {
    public TimeWindow(long startMillis, long endMillis, boolean enabled) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.enabled = enabled;
    }

    public final long startMillis;
    public final long endMillis;
    public final boolean enabled;
}
