/*
 * Hands callers the single shared serializer for APICloudSyncStatus.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** APICloudSyncStatus's companion: serializer(). */
public final class APICloudSyncStatusCompanion {
    public KSerializer<APICloudSyncStatus> serializer() {
        // Every call returns the same INSTANCE; none is created here.
        return APICloudSyncStatusSerializer.INSTANCE;
    }
}
