/*
 * State record for a snapshot system built on fw4, holding a t4 list and two int counters. a
 * copies all three fields from another record under the oq.h lock, while b and c create records
 * for a new snapshot id.
 */
package unnamed;

public final class TimedSnapshot extends fw4 {
    public t4 value;
    public int count;
    public int total;

    public TimedSnapshot(long snapshotId, t4 persistentList) {
        super(snapshotId);
        this.value = persistentList;
    }

    @Override
    public final void a(fw4 snapshotStateRecord) {
        // Holding oq.h copies the three fields as one unit with respect to other code that locks
        // the same object.
        synchronized (oq.h) {
            this.value = ((TimedSnapshot) snapshotStateRecord).value;
            this.count = ((TimedSnapshot) snapshotStateRecord).count;
            this.total = ((TimedSnapshot) snapshotStateRecord).total;
        }
    }

    @Override
    public final fw4 b() {
        return c(es4.h().g());
    }

    @Override
    public final fw4 c(long j) {
        // Only value carries over; count and total start at 0 in the new record.
        return new TimedSnapshot(j, this.value);
    }
}
