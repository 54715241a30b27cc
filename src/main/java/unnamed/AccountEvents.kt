package unnamed

import java.io.File

/**
 * Account events: SIGNED_OUT is posted when the user signs out; whoever observes it (a screen
 * showing the account) is told.
 */
enum class AccountEvents {
    SIGNED_OUT;

    private val observers = java.util.concurrent.CopyOnWriteArrayList<(Any?) -> Unit>()

    fun observe(observer: (Any?) -> Unit) {
        observers.add(observer)
    }

    fun post(value: Any?) {
        for (observer in observers) {
            observer(value)
        }
    }
}

/**
 * Cloud-sync events. ACCOUNT_REMOVED (a user signed out, by id): the cloud-sync cache files of
 * that user go, and the slots lose their data UIDs and the last sync's result, so the next
 * user's first sync starts from this device's data.
 */
enum class CloudEvents {
    ACCOUNT_REMOVED;

    fun post(source: Any?, userId: Int) {
        ICloudSyncProvider.getCloudCacheDir().listFiles()?.forEach { file: File ->
            if (file.name.startsWith("$userId-")) {
                file.delete()
            }
        }
        for (slot in 0 until ICloudSyncProvider.SLOTS) {
            PreferenceKeys.dataUidSlot.reset(null, slot)
        }
        PreferenceKeys.lastCloudSyncResult.reset(null)
        PreferenceKeys.lastCloudSyncTime.reset(null)
    }
}
