package unnamed;

/** A sync state record as ComposeBlock 9 reads it: the time it was taken (ms). */
public final class SyncRecord {
    public final long time;

    public SyncRecord(long time) {
        this.time = time;
    }
}
