package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The cloud-sync state the server answers (GET cloudSync, POST cloudSync/data): the sync id, the
 * data UID each slot holds there (SlotEntry: slot, uid), and whether an upload waits for this
 * device's acknowledgement (cloudSync/acknowledge with the sync id). APICloudSyncStatusSerializer
 * reads and writes it.
 */
public final class APICloudSyncStatus {
    public static final APICloudSyncStatusCompanion Companion = new APICloudSyncStatusCompanion();

    /** The properties' serializers, in order; only uids (1) needs one of its own. */
    public static final Lazy[] lazySerializers = new Lazy[]{
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(SlotEntry.Companion.serializer())),
        null
    };

    public final int syncId;
    public final List<SlotEntry> uids;
    public final boolean needsToBeAcknowledged;

    /** The decoding constructor: seenFields has one bit per property; all three are required. */
    public APICloudSyncStatus(int seenFields, int syncId, List<SlotEntry> uids, boolean needsToBeAcknowledged) {
        if (7 != (seenFields & 7)) {
            IndexChecker.throwMissingFields(seenFields, 7, APICloudSyncStatusSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.syncId = syncId;
        this.uids = uids;
        this.needsToBeAcknowledged = needsToBeAcknowledged;
    }

    @Override
    public String toString() {
        return "APICloudSyncStatus(syncId=" + syncId + ", uids=" + uids + ", needsToBeAcknowledged=" + needsToBeAcknowledged + ")";
    }
}
