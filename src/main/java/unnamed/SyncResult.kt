package unnamed

/**
 * The outcome of one step of a cloud sync (the provider's download or upload, the merge):
 * SUCCESS (data came or went; for a merge: local data changed), COMPLETED (nothing left to do),
 * ERROR, WAITING (no answer set), REQUIRE_UPLOADING (the cloud lacks this device's data),
 * REQUIRE_MERGING (a conflict the app's provider never reports). The last sync's result is kept
 * in the preferences under its code (PreferenceKeys.lastCloudSyncResult).
 */
enum class SyncResult(private val code: Int) : IntCodedEnum {
    SUCCESS(0),
    ERROR(1),
    COMPLETED(2),
    WAITING(3),
    REQUIRE_UPLOADING(4),
    REQUIRE_MERGING(5);

    override fun getCode(): Int = code
}
