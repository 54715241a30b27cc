/*
 * Uploads locally stored leaderboard scores when a preference flag asks for it. requestUpload sets
 * that flag, or queues its key in pendingKeys while an upload is in progress. runUpload gathers a
 * batch on the background executor through getDataToUpload, builds the body on Dispatchers.Default
 * and posts it with sendUpload. On success removeUploadedKeys clears the sent flags; on any other
 * outcome flushPendingLocked runs instead. Both paths then re-mark the queued keys and reset
 * uploadState, and lock guards uploadState and pendingKeys throughout.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer

class LeaderboardUploader {

    /**
     * Guards uploadState and pendingKeys; clearUploadedKeys does not take it, so its callers must.
     */
    val lock = Any()

    var uploadState = UploadState.NO_UPLOAD_IN_PROGRESS
    /**
     * Preference keys requested while an upload runs. Duplicates are skipped, and the list is
     * replayed as true flags when the upload ends.
     */
    val pendingKeys = mutableListOf<String>()

    fun requestUpload() {
        val requestKey = PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED.keyFor()
        synchronized(lock) {
            if (uploadState == UploadState.NO_UPLOAD_IN_PROGRESS) {
                if (!(PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED.read() as Boolean)) {
                    PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED.write(value = true)
                }
            } else if (requestKey !in pendingKeys) {
                pendingKeys.add(requestKey)
            }
        }
    }

    // Collects the batch on the background executor; null when the task could not be started or did not run.
    suspend fun uploadData(force: Boolean): UploadBatch? {
        // Completed from inside the background task, so this call can suspend until the batch is
        // ready.
        val deferred = CompletableDeferred<UploadBatch?>()
        val task = try {
            TaskRunner3.enqueueCritical(AppContainer.shared.backgroundExecutor(), "LeaderboardsManager.getDataToUpload") {
                deferred.complete(getDataToUpload())
            }
        } catch (e: Exception) {
            ErrorReporter.recordException(e)
            return null
        }
        // Checked first, so that a task that did not run, leaving deferred incomplete, does not
        // leave this call suspended forever.
        if (!task.result.await()) {
            return null
        }
        return deferred.await()
    }

    fun flushPendingLocked() {
        synchronized(lock) {
            clearUploadedKeys()
        }
    }

    // Marks every key queued during an upload as requested again and resets the upload state.
    fun clearUploadedKeys() {
        // Not synchronized itself: callers must hold lock, as flushPendingLocked and
        // removeUploadedKeys do.
        for (key in pendingKeys) {
            if (key == PreferenceKeys.SCORES_UPLOAD_REQUESTED.key) {
                PreferenceKeys.SCORES_UPLOAD_REQUESTED.write(value = true)
            }
            if (key == PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED.key) {
                PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED.write(value = true)
            }
            // Mode keys are matched for modes 1 to 3 only. A queued key that matches none of these
            // checks is dropped by the clear below.
            for (mode in 1..3) {
                if (key == PreferenceKeys.MODE_UPLOAD_REQUESTED.keyFor(mode)) {
                    PreferenceKeys.MODE_UPLOAD_REQUESTED.write(mode, value = true)
                }
            }
        }
        pendingKeys.clear()
        uploadState = UploadState.NO_UPLOAD_IN_PROGRESS
    }

    fun removeUploadedKeys(keys: List<String>) {
        synchronized(lock) {
            // Deletes the flag of each key sent in the batch; keys outside the known set are
            // ignored.
            for (key in keys) {
                if (key == PreferenceKeys.SCORES_UPLOAD_REQUESTED.key) {
                    PreferenceKeys.SCORES_UPLOAD_REQUESTED.remove(null)
                }
                if (key == PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED.key) {
                    PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED.remove(null)
                }
                for (mode in 1..3) {
                    if (key == PreferenceKeys.MODE_UPLOAD_REQUESTED.keyFor(mode)) {
                        PreferenceKeys.MODE_UPLOAD_REQUESTED.remove(null, mode)
                    }
                }
            }
            // Runs after the removals, so a request queued during the upload writes its flag back
            // rather than being erased with the batch.
            clearUploadedKeys()
        }
    }

    suspend fun sendUpload(body: String): Boolean {
        // Returns false without a signed-in user or an active network with internet capability. A
        // SecurityException while reading network state counts as no network.
        val token = AppContainer.shared.accountManager().currentUser() ?: return false
        val cm = AppContainer.shared.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val hasNetwork = try {
            cm?.activeNetwork?.let { network ->
                cm.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            } ?: false
        } catch (e: SecurityException) {
            false
        }
        if (!hasNetwork) {
            return false
        }
        return try {
            val content = ApiClient.encodeBody(body)
            val serializer = try {
                ApiResponse.serializer(Unit.serializer())
            } catch (e: Exception) {
                // This exception is caught by the outer catch below, so a serializer failure also
                // ends as false.
                throw ApiException("Unable to decode the response", e)
            }
            val resp = ApiClient.request(
                "leaderboards", HttpMethod.POST, null, content, token, 30.seconds, serializer
            )
            // Any status other than SUCCESS counts as a failed upload.
            resp.status == ResponseStatus.SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    suspend fun runUpload(force: Boolean): Boolean {
        // Set only after the sent keys are removed. The finally block reads it, so null batches,
        // body failures, send failures and cancellation all take the same cleanup path.
        var success = false
        try {
            val batch = uploadData(force) ?: return false
            val body = try {
                withContext(Dispatchers.Default) {
                    makeLeaderboardUploadBody(batch)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return false
            }
            if (sendUpload(body)) {
                removeUploadedKeys(batch.keys)
                success = true
            }
        } finally {
            // Unless the keys were removed, re-mark queued keys and reset the upload state.
            if (!success) flushPendingLocked()
        }
        return success
    }

    fun scheduleUpload() {
        // Fire-and-forget on the shared scope with force false; the Boolean result is discarded.
        AppContainer.shared.scope.launch {
            runUpload(false)
        }
    }

    companion object {
        @JvmStatic
        fun getDataToUpload(): UploadBatch {
            val scores = ArrayList<LeaderboardScore>()
            val keys = ArrayList<String>()
            val requested = PreferenceKeys.LEADERBOARD_UPLOADS_REQUESTED
            // With the flag unset, the batch is empty, holding no scores and no keys.
            if (requested.read() as Boolean) {
                val collected = ArrayList<LeaderboardScore>()
                val firstScore = (PreferenceKeys.SCORE.read() as Number).toInt()
                // Indexed scores 1 to 19 are read only when the main score is positive, and only
                // positive ones are kept. For example, SCORE 500, INDEXED_SCORE(1) 300 and the
                // rest 0 give the entries (0, 500) and (1, 300).
                if (firstScore > 0) {
                    val firstTime = (PreferenceKeys.SCORE_TIME.read() as Number).toLong()
                    collected.add(LeaderboardScore(0, firstScore, firstTime))
                    for (i in 1..19) {
                        val score = (PreferenceKeys.INDEXED_SCORE.read(i) as Number).toInt()
                        if (score > 0) {
                            val time = (PreferenceKeys.INDEXED_SCORE_TIME.read(i) as Number).toLong()
                            collected.add(LeaderboardScore(i, score, time))
                        }
                    }
                }
                collected.toCollection(scores)
                // The key is added even when no score qualifies, so a successful send still clears
                // the flag.
                keys.add(requested.key)
            }
            return UploadBatch(scores, keys)
        }
    }
}
