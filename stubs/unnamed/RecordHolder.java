package unnamed;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * STAND-IN: the runtime's snapshot list (SnapshotStateList, a StateObject) as the merged AppUtil
 * code reads it: the first of its records.
 */
public class RecordHolder implements StateObject {
    public PersistentRecord firstRecord;

    public RecordHolder(ImmutableItems items) {
        this.firstRecord = new PersistentRecord(items);
    }

    @Override
    public StateRecord getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public void prependStateRecord(StateRecord value) {
        value.setNext$runtime(this.firstRecord);
        this.firstRecord = (PersistentRecord) value;
    }
}
