package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

/**
 * STAND-IN: the runtime's snapshot list record (StateListStateRecord) as the merged AppUtil code
 * reads it: the items, the modification count and the structure version.
 */
public final class PersistentRecord extends StateRecord {
    public ImmutableItems items;
    public int modCount;
    public int structureVersion;

    public PersistentRecord(ImmutableItems items) {
        this.items = items;
    }

    @Override
    public void assign(StateRecord value) {
        PersistentRecord other = (PersistentRecord) value;
        this.items = other.items;
        this.modCount = other.modCount;
        this.structureVersion = other.structureVersion;
    }

    @Override
    public StateRecord create() {
        return new PersistentRecord(this.items);
    }
}
