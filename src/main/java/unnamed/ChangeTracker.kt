package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Told when the local data of the cloud-sync slots changed under the app (a merge wrote it). */
fun interface LocalDataListener {
    fun onLocalDataChanged()
}

/**
 * Whether cloud sync is offered on this device: the app's API server is reachable only through
 * the base URL setting, so sync is supported when one is set.
 */
class SyncSupport {
    fun isSupported(): Boolean = !System.getProperty(ApiClient.BASE_URL_PROPERTY).isNullOrEmpty()
}

/**
 * The app's change tracker, which schedules the background syncs (AppContainer's
 * getChangeTracker()). A change of local data is marked by its category: a progress category
 * gives its cloud-sync slot a new data UID, arcade progress asks for a leaderboard upload,
 * statistics ask for a statistics sync. A run follows each change after [DELAY_MS] (changes in
 * between join the same run), and a FULL account sync runs one too: the leaderboard upload, the
 * statistics sync and the cloud sync, each doing nothing when it has nothing to do or is not
 * allowed (signed out, offline, sync off).
 */
class ChangeTracker(private val container: AppContainer) {
    private val pending = LinkedHashSet<ProgramCategory>()
    private var job: Job? = null

    /**
     * The data's revision as a state: a new value at each marked change, so that screens showing
     * local data (the achievements screen, AppUtil) are built again after it changed.
     */
    @JvmField
    val revision: MutableState<String> = mutableStateOf("0")
    private var changeCount = 0L

    /** Marks a change of local data of [category] and schedules a run. */
    fun markChanged(category: ProgramCategory) {
        if (category.slot >= 0) {
            container.cloudSyncManager.markModified(category.slot)
        }
        if (category == ProgramCategory.ARCADE_MODE) {
            container.leaderboardUploader.requestUpload()
        }
        if (category == ProgramCategory.STATISTICS) {
            container.statisticsSync.requestSync()
        }
        synchronized(pending) {
            pending.add(category)
            changeCount++
        }
        revision.value = changeCount.toString()
        schedule(DELAY_MS)
    }

    /** The same, as the custom-program code names it (the container's changes()). */
    fun notifyChanged(category: ProgramCategory) = markChanged(category)

    /** The same, as AppHelper.resetProgressData names it (a category's data was reset). */
    fun reset(category: ProgramCategory) = markChanged(category)

    /** Drops a scheduled change of [category] that has not run yet. */
    fun cancel(category: ProgramCategory) {
        synchronized(pending) {
            if (pending.remove(category) && pending.isEmpty()) {
                job?.cancel()
            }
        }
    }

    fun isPending(category: ProgramCategory): Boolean = synchronized(pending) { category in pending }

    private fun schedule(delayMillis: Long) {
        job?.cancel()
        job = container.scope.launch {
            delay(delayMillis)
            run()
        }
    }

    /** One run of the syncs. */
    suspend fun run() {
        synchronized(pending) {
            pending.clear()
        }
        UploadCoroutine(container.leaderboardUploader, 0).invoke()
        val user = container.accountManager.currentUser()
        val statistics = container.statisticsSync
        if (user != null && statistics.syncState != SyncState2.SYNC_IN_PROGRESS &&
            PreferenceKeys.statisticsSyncRequested.get() as Boolean
        ) {
            statistics.invoke(user)
        }
        container.cloudSyncManager.startSync(false, false)
    }

    companion object {
        const val DELAY_MS = 2000L
    }
}
