package unnamed;

/**
 * STAND-IN for the Facebook SDK's instrument report (InstrumentData) under the code's name: a crash
 * or error report, sorted newest first by its time (ItemComparator kinds 0 and 2).
 */
public class ItemRecord {
    public Long time;

    public ItemRecord(Long time) {
        this.time = time;
    }
}
