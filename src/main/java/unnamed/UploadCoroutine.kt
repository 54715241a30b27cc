/*
 * Decides whether to start a leaderboard upload. Kind 0 reruns kind 1 on the main dispatcher and
 * returns Unit. Kind 1 returns false unless all checks pass, and otherwise returns the uploader's
 * own result.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadCoroutine(private val owner: LeaderboardUploader, private val kind: Byte) {

    suspend operator fun invoke(): Any {
        if (kind == 0.toByte()) {
            // Runs the upload check on the main dispatcher
            withContext(Dispatchers.Main.immediate) {
                UploadCoroutine(owner, 1).invoke()
            }
            return Unit
        }
        val auth = AppContainer.shared.accountManager().currentUser() ?: return false
        val userDetails = AppContainer.shared.settings().getLeaderboards()
        // Either the stored leaderboards setting or the user's own flag is enough to go on.
        if (!(userDetails || auth.leaderboardsEnabled)) {
            return false
        }
        val context: Context = AppContainer.shared.context
        val connectivityManager = context.getSystemService("connectivity") as? ConnectivityManager
        val isOnline = if (connectivityManager == null) {
            false
        } else {
            // A missing service or a SecurityException counts as offline, and so does an active
            // network without capability 12.
            try {
                val network = connectivityManager.activeNetwork
                network != null && connectivityManager.getNetworkCapabilities(network)?.hasCapability(12) ?: false
            } catch (se: SecurityException) {
                false
            }
        }
        if (!isOnline) {
            return false
        }

        var canUpload: Boolean
        // Checking and claiming the state under the owner's lock lets only one caller switch it to
        // UPLOAD_IN_PROGRESS; a later caller sees that state and returns false.
        synchronized(owner.lock) {
            canUpload = owner.uploadState == UploadState.NO_UPLOAD_IN_PROGRESS &&
                PreferenceKeys.arcadeScoresShouldBeUploaded.get() as Boolean
            if (canUpload) {
                owner.uploadState = UploadState.UPLOAD_IN_PROGRESS
            }
        }
        if (!canUpload) {
            return false
        }
        return owner.runUpload(auth.leaderboardsEnabled)
    }
}
