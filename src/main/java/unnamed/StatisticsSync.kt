/*
 * Synchronizes a user's statistics record files with a server API, downloading files the server
 * has more records for and uploading files that grew locally. invoke marks a sync as running,
 * calls performSync, and calls reset on both success and failure. performSync first sends any
 * pending reset. It then loops: it fetches server counts, calls uploadFiles to pull newer server
 * files, uploads local growth in batches and saves a StatisticsState checkpoint. When the server's
 * reset time differs from the stored one, old local files are pruned and the loop starts over from
 * zero. State is kept as JSON in preferences under a key built from the user's uid.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.zalberio.completetrainerapps.api.data.APIUser
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.builtins.ListSerializer

class StatisticsSync {
    /**
     * Set to SYNC_IN_PROGRESS by invoke and back to NO_SYNC_IN_PROGRESS by reset; requestSync
     * reads it to choose between storing a request flag and setting aborted.
     */
    @JvmField
    var syncState: SyncState2? = null
    /**
     * Set by requestSync while a sync runs; reset turns it into a persisted sync request so
     * another sync happens later.
     */
    var aborted: Boolean = false
    /**
     * Checked after every network call; when true the sync returns false without saving further
     * state.
     */
    var syncPending: Boolean = false
    /**
     * Becomes true once a local statistics file is written or pruned; reset then calls cancel on
     * the change tracker for ProgramCategory.STATISTICS.
     */
    var filesUpdated: Boolean = false
    /**
     * Lazily filled by getInstallationId and cleared when this installation's own file is pruned,
     * so the next call loads or creates a new id.
     */
    @JvmField var installationId: String? = null

    /**
     * Returns true only after a full pass ends in a saved checkpoint. Any failure returns false
     * and leaves the last saved state in place, so the next run resumes from there.
     */
    suspend fun performSync(user: APIUser): Boolean {
        val stateKey = PreferenceKeys.statistics.key(user.uid)
        val state = loadState(stateKey)

        // Apply any pending reset time
        val pendingReset = state.pendingReset
        // The pending reset is cleared and saved only after the server confirms it, so a failed
        // request is retried on the next sync.
        if (pendingReset != null) {
            val r: ApiResponse<StatisticsResetResult>? = try {
                ApiClient.request(
                    endpoint = "statistics/reset",
                    method = HttpMethod.POST,
                    args = mapOf("resetTime" to pendingReset),
                    user = user,
                    timeout = 30.seconds,
                    body = null
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so coroutine cancellation still works; any other
                // exception becomes a null response, which the following check treats as failure.
                throw e
            } catch (e: Exception) {
                null
            }
            if (syncPending || r?.status != ResponseStatus.SUCCESS) return false
            state.pendingReset = null
            saveState(state, stateKey)
        }

        // Counts CONFLICT responses across restarts of the loop; the tenth conflict ends the sync
        // with false.
        var attempts = 0
        sync@ while (true) {
            // Check counts on the server
            val r: ApiResponse<StatisticsCountResult>? = try {
                ApiClient.request(
                    endpoint = "statistics",
                    method = HttpMethod.GET,
                    args = mapOf("since" to state.since),
                    user = user,
                    timeout = 30.seconds,
                    body = null
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val data = r?.data
            if (syncPending || r?.status != ResponseStatus.SUCCESS || data == null) return false

            val lastResetTime = state.lastResetTime
            // The server's reset time matches the one already applied locally, so an incremental
            // sync is enough.
            if (lastResetTime != null && data.resetTime == lastResetTime) {
                // No new reset found
                if (data.since >= state.since) {
                    // The server's per-file counts are recorded in state.counts here, and files
                    // where the server holds more records are downloaded.
                    if (!uploadFiles(data.files, state, user)) return false

                    // Collect all files with a grown record count
                    val changed = try {
                        // Compares local record counts against state.counts, which now include the
                        // server's counts, so only files with records the server lacks are
                        // uploaded.
                        collectChangedFiles(state)
                    } catch (error: Exception) {
                        ErrorReporter.recordException(error)
                        return false
                    }

                    // Batches are limited by the length of the encoded data string.
                    for (batch in splitIntoBatches(changed) { it.data.length }) {
                        val result: ApiResponse<StatisticsUploadResult>? = try {
                            ApiClient.request(
                                endpoint = "statistics/files",
                                method = HttpMethod.POST,
                                args = mapOf("resetTime" to data.resetTime),
                                user = user,
                                timeout = 30.seconds,
                                body = ApiClient.encodeBody(ListSerializer(StatisticsFile.Companion.serializer()), batch)
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                        if (syncPending) return false
                        if (result?.status == ResponseStatus.CONFLICT) {
                            // The server state changed meanwhile, start over
                            if (++attempts >= 10) return false
                            continue@sync
                        }
                        val uploaded = result?.data
                        if (result?.status != ResponseStatus.SUCCESS || uploaded == null) return false
                        // Storing the counts the server accepted keeps those records from being
                        // uploaded again if a later batch fails.
                        for (entry in uploaded.files) {
                            state.counts[entry.key()] = entry.count
                        }
                    }

                    // since advances only after every batch has succeeded.
                    state.since = data.since
                    saveState(state, stateKey)
                    return true
                }
                // The server's since is older than the stored one, so the stored counts are
                // discarded and the next pass requests everything from 0.
                state.counts.clear()
                state.since = 0
                continue
            }

            // Delete all statistics predating the reset time
            try {
                // No reset time is stored, or it differs from the server's, so local statistics
                // older than the server's reset time are removed.
                val purged = AppHelpers.pruneStatisticsOlderThan(data.resetTime)
                if (purged.isNotEmpty()) filesUpdated = true
                for (n in purged) {
                    // A pruned name ending with this installation's id means its own file was cut,
                    // so the installation record is deleted and a fresh id will be generated.
                    if (n.endsWith(getInstallationId())) {
                        Log.i(StatisticsStores.LOG.tag, "Own file cut by the reset time, starting a new installation")
                        if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                            try {
                                FirebaseCrashlytics.getInstance().log("Own file cut by the reset time, starting a new installation")
                            } catch (error: Exception) {
                                /* nothing */
                            }
                        }
                        File(AppContainer.shared.context.noBackupFilesDir, "statisticsInstallation.json").let {
                            // A failed delete throws, which the catch below reports before the
                            // sync returns false.
                            if (it.exists() && !it.delete())
                                throw IOException("Unable to remove ${it.name}")
                        }
                        installationId = null
                        break
                    }
                }
            } catch (error: Exception) {
                ErrorReporter.recordException(error)
                return false
            }
            // The new reset time is saved with empty counts, and the loop fetches everything again
            // from since 0.
            state.lastResetTime = data.resetTime
            state.counts.clear()
            state.since = 0
            saveState(state, stateKey)
        }
    }

    /**
     * Returns false when a request or a local save fails. A file with a bad checksum or
     * undecodable data is reported and skipped, and its count stays at the server's value.
     */
    suspend fun uploadFiles(changed: List<StatisticsFileCount>, state: StatisticsState, user: APIUser): Boolean {
        val locals: Map<String, Int> = try {
            AppHelpers.countStatisticsRecords()
        } catch (error: Exception) {
            ErrorReporter.recordException(error)
            return false
        }
        // Recording the server counts first lets collectChangedFiles later upload only files where
        // the local copy is ahead.
        changed.forEach { state.counts[it.key()] = it.count }

        // For example, a server count of 12 with 10 local records is fetched, while 12 local
        // records are skipped; a file missing locally counts as 0.
        val missing = changed.filterTo(ArrayList()) {
            it.count > (locals[it.key()] ?: 0)
        }

        // Here the batch size is the record count, so a request asks for at most 50 files and
        // 50000 records.
        for (batch in splitIntoBatches(missing) { it.count }) {
            val filenames = batch.joinToString(",") { it.key() }
            val result: ApiResponse<List<StatisticsFile>>? = try {
                ApiClient.request(
                    endpoint = "statistics/files",
                    method = HttpMethod.GET,
                    args = mapOf("files" to filenames),
                    timeout = 30.seconds,
                    user = user,
                    body = null
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val files = result?.data
            if (syncPending || result?.status != ResponseStatus.SUCCESS || files == null) return false

            for (file in files) {
                val bytes: ByteArray
                try {
                    // Verify checksum
                    val crc = CRC32()
                    // The CRC covers the encoded text as received, matching collectChangedFiles,
                    // which computes it over the encoded string it sends.
                    crc.update(file.data.toByteArray())
                    if (crc.value != file.checksum)
                        throw RuntimeException("Statistics file CRC checksum error: ${file.key()}")
                    bytes = AppHelpers.decodeStatisticsData(file.data, file.key())
                } catch (error: Exception) {
                    ErrorReporter.recordException(error)
                    continue
                }

                // The formula treats the first 8 bytes as fixed and each further 32 bytes as one
                // record; 328 bytes gives (328 - 8) / 32 = 10 records.
                val size = (bytes.size - 8) / 32

                try {
                    val p = File(AppHelpers.getStatisticsDir(), file.key())
                    val localSize = if (p.exists()) ((p.length().toInt() - 8) / 32) else 0

                    // The local file is replaced only when the downloaded copy has more records;
                    // otherwise the local copy is kept.
                    if (size > localSize) {
                        AppHelpers.saveStatisticsFile(file.key(), bytes)
                        filesUpdated = true
                    }
                } catch (error: Exception) {
                    ErrorReporter.recordException(error)
                    return false
                }
                // The downloaded record count is stored even when the local file was kept.
                state.counts[file.key()] = size
            }
        }
        return true
    }

    /**
     * Uses the cached value if set; otherwise reads the JSON file in noBackupFilesDir. If the file
     * is missing or unreadable, a new id is created and written atomically. Read errors are
     * reported and lead to a new id.
     */
    fun getInstallationId(): String {
        if (installationId != null) return installationId!!

        var installation: StatisticsInstallation? = null
        try {
            val f = File(Objects.requireNonNull(AppContainer.shared.context.noBackupFilesDir), "statisticsInstallation.json")
            if (f.exists())
                installation = StatisticsConfig.codec.decodeFromString(StatisticsInstallation.serializer(), f.readText())
        } catch (error: Exception) {
            ErrorReporter.recordException(error)
        }
        if (installation == null) {
            val uuid =
                UUID.randomUUID().toString().replace("-", "").lowercase(Locale.ROOT)
            installation = StatisticsInstallation(uuid)
            val f = File(Objects.requireNonNull(AppContainer.shared.context.noBackupFilesDir), "statisticsInstallation.json")
            AppHelpers.writeFileAtomically(StatisticsConfig.codec.encodeToString(StatisticsInstallation.serializer(), installation).toByteArray(), f)
        }
        installationId = installation.installationId
        return installationId!!
    }

    fun reset() {
        // A sync that was asked for while another was running is stored so it happens later.
        if (aborted) PreferenceKeys.statisticsSyncRequested.set(value = true)
        if (filesUpdated) AppContainer.shared.getChangeTracker().cancel(ProgramCategory.STATISTICS)
        aborted = false
        syncPending = false
        filesUpdated = false
        syncState = SyncState2.NO_SYNC_IN_PROGRESS
    }

    fun requestSync() {
        // When idle, the request is only stored in preferences; during a sync it sets aborted,
        // which reset later stores.
        if (syncState == SyncState2.NO_SYNC_IN_PROGRESS) {
            val flag = PreferenceKeys.statisticsSyncRequested
            if (!(flag.get() as Boolean)) {
                flag.set(value = true)
            }
            return
        }
        aborted = true
    }

    suspend fun invoke(user: APIUser): Boolean {
        syncState = SyncState2.SYNC_IN_PROGRESS

        // Catching Throwable makes reset run even on cancellation or errors; the throwable is then
        // rethrown unchanged.
        val result = try {
            performSync(user)
        } catch (e: Throwable) {
            reset()
            throw e
        }
        if (result) {
            // A successful sync clears the stored request so no further sync is triggered for it.
            PreferenceKeys.statisticsSyncRequested.remove(null)
        }
        reset()
        return result
    }

    companion object {
        @OptIn(ExperimentalEncodingApi::class)
        fun collectChangedFiles(state: StatisticsState): ArrayList<StatisticsFile> {
            val changed = ArrayList<StatisticsFile>()
            for ((key, count) in AppHelpers.countStatisticsRecords()) {
                if (count > (state.counts[key] ?: 0)) {
                    val bytes = AppHelpers.validateStatisticsFile(key, File(AppHelpers.getStatisticsDir(), key).readBytes())

                    // Raw deflate without zlib header
                    val buffer = ByteArrayOutputStream()
                    // Passing true selects raw deflate output; end() in finally frees the
                    // deflater's native resources even if the write throws.
                    val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
                    try {
                        DeflaterOutputStream(buffer, deflater).use { it.write(bytes) }
                    } finally {
                        deflater.end()
                    }
                    val data = Base64.Default.encode(AppHelpers.xorWithKey(buffer.toByteArray()))

                    // Keys have the form name-part; for example "abc-3" gives name "abc" and part
                    // 3. A key without a hyphen or with a non-numeric part throws.
                    val parts = key.split("-")
                    val name = parts[0]
                    val part = parts[1].toInt()
                    val records = (bytes.size - 8) / 32
                    val crc = CRC32()
                    crc.update(data.toByteArray())
                    changed.add(StatisticsFile(part, records, crc.value, name, data))
                }
            }
            return changed
        }

        // At most 50 entries and a total size of 50000 per batch
        fun <T> splitIntoBatches(files: ArrayList<T>, size: (T) -> Int): ArrayList<ArrayList<T>> {
            val batches: ArrayList<ArrayList<T>> = ArrayList()
            var p: ArrayList<T> = ArrayList()
            var sz = 0

            for (value in files) {
                if (!p.isEmpty() && (p.size == 50 ||
                            (size(value) + sz) > 50000)
                ) {
                    batches.add(p)
                    p = ArrayList()
                    sz = 0
                }

                p.add(value)
                sz += size(value)
            }
            if (p.isNotEmpty())
                batches.add(p)

            return batches
        }

        /**
         * A missing or unparsable stored value yields a fresh StatisticsState; parse errors are
         * reported first.
         */
        fun loadState(key: String): StatisticsState {
            val json: String? = PreferenceKeys.statistics.getOrNull(key = key) as String?
            return if (json == null) StatisticsState() else try {
                StatisticsConfig.codec.decodeFromString(StatisticsState.serializer(), json)
            } catch (error: Exception) {
                ErrorReporter.recordException(error)
                StatisticsState()
            }
        }

        /**
         * Encoding or storing failures are only reported, so the sync still counts as successful
         * and the next run starts from the older saved state.
         */
        fun saveState(state: StatisticsState, key: String) {
            try {
                val json = StatisticsConfig.codec.encodeToString(StatisticsState.serializer(), state)
                PreferenceKeys.statistics.set(key = key, value = json)
            } catch (error: Exception) {
                ErrorReporter.recordException(error)
            }
        }
    }
}
