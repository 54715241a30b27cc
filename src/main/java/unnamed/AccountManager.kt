package unnamed

import com.zalberio.completetrainerapps.api.data.APIUser
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** What an account sync covers: the user alone, or the user and the background syncs. */
enum class SyncScope {
    FULL,
    ACCOUNT_ONLY
}

/**
 * The signed-in user of the app's API (null when signed out), kept in the preferences (apiUser,
 * the user as JSON), and the flags screens set while they work with the account: busy while a
 * check or a sign-in runs, locked while a list is built from it.
 *
 * sync(scope) brings the user up to date from the server (GET user with the user's
 * credentials): a user the server no longer has is signed out. A FULL sync then syncs the custom
 * programs (CustomProgramRepository.syncWithServer) and runs the background syncs
 * (ChangeTracker.run: leaderboard upload, statistics, cloud sync).
 */
class AccountManager {
    /** Observable, as the account screen reads it (its header shows a changed name at once). */
    private val user = androidx.compose.runtime.mutableStateOf<APIUser?>(null)
    private var loaded = false

    /** Observable, as the account screen reads it (its busy overlay). */
    private val busy = androidx.compose.runtime.mutableStateOf(false)

    @JvmField
    var locked = false

    /** A sync is running (observable, as busy). */
    private val syncingState = androidx.compose.runtime.mutableStateOf(false)
    private var syncing: Boolean
        get() = syncingState.value
        set(value) { syncingState.value = value }

    /** The last sync failed. */
    @JvmField
    val hasSyncError = androidx.compose.runtime.mutableStateOf(false)

    fun currentUser(): APIUser? {
        if (!loaded) {
            loaded = true
            val json = PreferenceKeys.apiUser.get() as String
            user.value = try {
                if (json == "{}" || json.isEmpty()) null else ApiJson.codec.decodeFromString(APIUser.serializer(), json)
            } catch (e: Exception) {
                ErrorReporter.recordException(e)
                null
            }
        }
        return user.value
    }

    fun getSession(): APIUser? = currentUser()

    fun currentAccount(): APIUser? = currentUser()

    fun getAccount(): APIUser? = currentUser()

    fun getCurrentUser(): APIUser? = currentUser()

    /** The signed-in user (KeySignatureUtil's profiles().current()). */
    fun current(): APIUser? = currentUser()

    /** Keeps the user (null signs out) in memory and in the preferences. */
    fun setUser(newUser: APIUser?) {
        loaded = true
        user.value = newUser
        PreferenceKeys.apiUser.set(value = if (newUser == null) null else ApiJson.codec.encodeToString(APIUser.serializer(), newUser))
        (AppContainer.shared as AppContainer?)?.onUserChanged(newUser)
    }

    /** Forgets the signed-in user. */
    fun clear() = setUser(null)

    fun setBusy(busy: Boolean) {
        this.busy.value = busy
    }

    /** The same, as the chapter rename names it (the container's changeBatch()). */
    fun setHolding(busy: Boolean) = setBusy(busy)

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun isBusy(): Boolean = busy.value || syncing

    /** A sign-in or an account check is running. */
    fun isLoggingIn(): Boolean = busy.value

    fun isSyncing(): Boolean = syncing

    fun canSync(): Boolean = !syncing && currentUser() != null

    /**
     * Brings the signed-in user up to date; true when the server answered with the user. Without
     * a signed-in user there is nothing to sync (false).
     */
    suspend fun sync(scope: SyncScope): Boolean {
        val current = currentUser() ?: return false
        syncing = true
        try {
            val response = try {
                ApiClient.request("user", HttpMethod.GET, null, null, current, 30.seconds, ApiResponse.serializer(APIUser.serializer()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                hasSyncError.value = true
                return false
            }
            val fresh = response.data
            if (response.status == ResponseStatus.DATA_NOT_FOUND) {
                // The server no longer has this user: signed out here too.
                clear()
                hasSyncError.value = false
                return false
            }
            if (response.status != ResponseStatus.SUCCESS || fresh == null) {
                hasSyncError.value = true
                return false
            }
            if (currentUser()?.uid == fresh.uid) {
                setUser(fresh)
                AvatarStore.fetch(fresh)
            }
            hasSyncError.value = false
        } finally {
            syncing = false
        }
        if (scope == SyncScope.FULL) {
            if (!AppContainer.shared.customProgramRepository.syncWithServer()) {
                hasSyncError.value = true
                return false
            }
            AppContainer.shared.changeTracker.run()
        }
        return true
    }

    /** The same, as the code that waits for the account names it. */
    suspend fun loggedIn(scope: SyncScope): Boolean = sync(scope)

    /** Starts a sync after [delayMillis] in the app's scope. */
    fun sync(scope: SyncScope, delayMillis: Long) {
        AppContainer.shared.scope.launch {
            delay(delayMillis)
            sync(scope)
        }
    }

    /** The same started at once, as the Java callers name it (sync(scope)). */
    @JvmName("sync")
    fun syncNow(scope: SyncScope) = sync(scope, 0L)

    fun scheduleSync(scope: SyncScope, delayMillis: Long) = sync(scope, delayMillis)

    fun refresh(scope: SyncScope, delayMillis: Long) = sync(scope, delayMillis)

    /**
     * After a custom program is edited under the busy flag (the container's busyState()): the
     * account's sync is scheduled at once.
     */
    fun commit() = scheduleSync(SyncScope.FULL, 0L)

    companion object {
        /**
         * R8's read of MediaSupport's instance, left where the avatar directory is asked for
         * (SignInScreensKt, StartupActionTask): MediaSupport's members are static, none is made.
         */
        @JvmField
        val mediaSupport: MediaSupport? = null
    }
}

/** The JSON of the stored user. */
object ApiJson {
    @JvmField
    val codec = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
}
