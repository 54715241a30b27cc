/*
 * Snapshot state record holding one float. assign copies another record's value; create and
 * createWithId make copies tagged with a snapshot id.
 */
package unnamed;

public final class FloatStateRecord extends SnapshotStateRecord {
    public float value;

    public FloatStateRecord(long snapshotId, float value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(SnapshotStateRecord snapshotStateRecord) {
        // getClass throws on null; the cast throws if the record is of another type.
        snapshotStateRecord.getClass();
        this.value = ((FloatStateRecord)snapshotStateRecord).value;
    }

    @Override
    public final SnapshotStateRecord create() {
        // Tags the copy with the id of the snapshot current at call time.
        return createWithId(Snapshots.currentSnapshot().getId());
    }

    @Override
    public final SnapshotStateRecord createWithId(long snapshotId) {
        return new FloatStateRecord(snapshotId, this.value);
    }
}
