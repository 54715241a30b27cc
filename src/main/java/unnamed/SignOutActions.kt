package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.util.Log
import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * Each value is a suspend lambda meant to run as the body of a coroutine, with the scope as
 * receiver.
 */
object SignOutActions {
    /**
     * Waits for running work to finish, then posts sign-out events and clears account, sync and
     * profile state.
     */
    val signOut: suspend CoroutineScope.() -> Unit = {
        Log.i(AppLog.logger.tag, "AccountManager: signing user out...")
        if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
            try {
                FirebaseCrashlytics.getInstance().log("AccountManager: signing user out...")
            } catch (e: Exception) {
                // A failing crash log must not stop the sign-out.
            }
        }

        // Wait until no account or sync operation is running.
        while (AppContainer.shared.accountManager.isBusy() ||
            AppContainer.shared.cloudSync().status() != CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS ||
            AppContainer.shared.statisticsSync().syncState != SyncState2.NO_SYNC_IN_PROGRESS
        ) {
            // Polls every 10 ms with no timeout. delay() is cancellable, so cancelling the calling
            // scope is the only other way out of this loop.
            delay(10.milliseconds)
        }

        AccountEvents.SIGNED_OUT.post(null)
        PracticeCache.clearAll()
        val account = AppContainer.shared.accountManager.currentUser()
        if (account != null) {
            // Must run before accountManager.clear() below, because the id is read from the
            // account that clear() removes.
            CloudEvents.ACCOUNT_REMOVED.post(null, account.uid)
        }
        AppContainer.shared.session?.stop()
        AppContainer.shared.accountManager.clear()
        AppContainer.shared.cloudSync().reset()
        val cache = AppContainer.shared.profileCache
        cache.entries.clear()
        cache.current = null
        cache.save()
    }

    val showPendingPurchase: suspend CoroutineScope.() -> Unit = {
        val dialogManager = AppContainer.shared.dialogManager
        val resources = AppContainer.shared.context.resources
        dialogManager.show(
            title = "Purchase pending",
            message = "Your purchase is currently pending.\n\nPlease follow the instructions you have received to complete the purchase",
            buttons = listOf(
                DialogButton(
                    resources.getString(R.string.dialog_ok),
                    ButtonType.DEFAULT
                )
            )
        )
    }

    val showNotFound: suspend CoroutineScope.() -> Unit = {
        val resources = AppContainer.shared.context.resources
        val dialogManager = AppContainer.shared.dialogManager
        dialogManager.show(
            title = resources.getString(R.string.custom_program_not_found_title),
            message = resources.getString(R.string.custom_program_not_found),
            buttons = listOf(DialogButton(resources.getString(R.string.dialog_ok), ButtonType.DEFAULT))
        )
    }

    val showLicenseRefresh: suspend CoroutineScope.() -> Unit = {
        val resources = AppContainer.shared.context.resources
        val dialogManager = AppContainer.shared.dialogManager
        dialogManager.show(
            title = resources.getString(R.string.dialog_iab_licenserefresh_title),
            message =  resources.getString(
                R.string.dialog_iab_licenserefresh_text,
                resources.getString(R.string.app_store)
            ),
            buttons = listOf(
                (
                    DialogButton(
                        resources.getString(R.string.dialog_ok),
                        ButtonType.DEFAULT
                    )
                )
            )
        )
    }

    /**
     * Resumes only when the continuation is resumed or the coroutine is cancelled. The same
     * continuation goes into the request and is passed separately.
     */
    val showLicenseRetry: suspend CoroutineScope.() -> Unit = {
        val dialogManager = AppContainer.shared.dialogManager
        // Suspends until the progress dialog resumes the continuation.
        suspendCancellableCoroutine<Unit> { continuation ->
            dialogManager.enqueue(ProgressRequest(true, ProgressSize.MEDIUM, continuation), continuation)
        }
    }

    /**
     * Only the failure case shows anything. A logged-in user gets no dialog.
     */
    val checkAccount: suspend CoroutineScope.() -> Unit = {
        val isLoggedIn = AppContainer.shared.accountManager.loggedIn(SyncScope.ACCOUNT_ONLY)
        if (!isLoggedIn) {
            AppContainer.shared.dialogs().show(R.string.error_api_general_short, null, null)
        }
    }

    /**
     * The count runs on the IO dispatcher, off the caller's thread. A zero count skips both the
     * sync request and the tracking call.
     */
    val refreshStatistics: suspend CoroutineScope.() -> Unit = {
        val pending = withContext(Dispatchers.IO) { AppContainer.shared.statisticsSync().countPending() }
        if (pending > 0) {
            AppContainer.shared.statisticsSync().requestSync()
            AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.STATISTICS)
        }
    }
}

/**
 * The statistics records the server does not have yet: per statistics file, the records beyond
 * the count of the signed-in user's last sync (no one signed in: none).
 */
private fun StatisticsSync.countPending(): Int {
    val user = AppContainer.shared.accountManager.currentUser() ?: return 0
    val state = StatisticsSync.loadState(PreferenceKeys.statistics.key(user.uid))
    return AppHelpers.countStatisticsRecords().entries.sumOf { (key, count) -> maxOf(0, count - (state.counts[key] ?: 0)) }
}

// Holders: what the sign-out clears, under the names it gives them (no first-commit class holds
// them; each is the plain form of its name): PracticeCache, the user's cached files (the avatar
// cache); the navigation session's stop, its stack reset to the home screen; profileCache, the
// profile the screens show (its values emptied; it is kept in memory only, so save writes nothing).
private object PracticeCache {
    fun clearAll() {
        java.io.File(AvatarStore.avatarDir()).listFiles()?.forEach { it.delete() }
    }
}

private fun EditorSession.stop() = resetStack()

private val AppContainer.profileCache: ProfileCacheView
    get() = ProfileCacheView(getProfile())

private class ProfileCacheView(private val profile: ProfileState) {
    /** The profile's values (name, picture, e-mail, id): clear() empties them. */
    val entries = ProfileEntries(profile)

    /** The current avatar's key. */
    var current: Any?
        get() = profile.avatarKey.value
        set(value) {
            profile.avatarKey.value = value
        }

    fun save() = Unit
}

private class ProfileEntries(private val profile: ProfileState) {
    fun clear() = profile.update(null)
}
