package unnamed;

/**
 * STAND-IN: the library record AppHelper's saver (save/restore) keeps across a configuration
 * change: an id, a uid, a column id, a start and an end time and a measure number; the Kotlin
 * defaults mask is last (its flag is not kept).
 */
public final class TimedEntry {
    public final int id;
    public final String uid;
    public final String columnId;
    public final long start;
    public final long end;
    public final long measureNumber;

    public TimedEntry(int id, String uid, String columnId, long start, long end, long measureNumber, boolean flag, int mask) {
        this.id = id;
        this.uid = uid;
        this.columnId = columnId;
        this.start = start;
        this.end = end;
        this.measureNumber = measureNumber;
    }
}
