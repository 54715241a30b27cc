/*
 * Immutable value that holds a slot number, a uid, a data string and a checksum, with
 * field-by-field equality, hashing and a text form. The direct constructor rejects a null uid. The
 * deserialization constructor assigns the fields only when all four presence bits are set.
 */
package unnamed;

public final class SyncData {
    public static final SyncDataCompanion Companion = new SyncDataCompanion();
    public final int slot;
    public final String uid;
    public final String data;
    public final long checksum;

    public SyncData(int slot, long checksum, String uid, String data) {
        // getClass() throws NullPointerException when uid is null, so no instance ever has a null
        // uid. data is not checked and may be null.
        uid.getClass();
        this.slot = slot;
        this.uid = uid;
        this.data = data;
        this.checksum = checksum;
    }

    // Deserialization constructor: each bit of seen marks a field that was present.
    public SyncData(int seen, int slot, long checksum, String uid, String data) {
        // The mask 15 (binary 1111) has one bit for each of the four fields. For example, seen = 7
        // (0111) gives 7 & 15 = 7, which is not 15, so one field is reported as missing.
        if (15 != (seen & 15)) {
            IndexChecker.reportMissingFields(seen, 15, SyncFieldsSerializer.INSTANCE.getDescriptor());
            // The throw means the constructor never returns normally after fields are reported
            // missing.
            throw null;
        }
        this.slot = slot;
        this.uid = uid;
        this.data = data;
        this.checksum = checksum;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SyncData)) return false;
        SyncData other = (SyncData) o;
        if (this.slot != other.slot) return false;
        // The String fields go through objectsEqual, while slot and checksum are compared as
        // primitives.
        if (!GraphRequestUtils.objectsEqual(this.uid, other.uid)) return false;
        if (!GraphRequestUtils.objectsEqual(this.data, other.data)) return false;
        if (this.checksum != other.checksum) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // slot's hash is multiplied by 31, then uid and data are folded in with multiplier 31. The
        // checksum's hash is added last.
        int hash = HashCombiner.combineString(HashCombiner.combineString(Integer.hashCode(this.slot) * 31, 31, this.uid), 31, this.data);
        return Long.hashCode(this.checksum) + hash;
    }

    @Override
    public final String toString() {
        return "APICloudSyncData(slot=" + this.slot + ", uid=" + this.uid + ", data=" + this.data + ", checksum=" + this.checksum + ")";
    }
}
