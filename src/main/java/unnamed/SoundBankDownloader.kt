/*
 * Tracks and drives downloads of sound-bank archives through the system DownloadManager, one at a
 * time, and decides which bank the audio session plays. startDownload enqueues a request and
 * records its id and bank in fields and in stored settings; launchStatusJob then polls the
 * DownloadManager once a second until handleDownloadSuccess or handleDownloadError ends it.
 * Requests made while a download runs are appended to a comma-separated queue of bank ids, which
 * startNextQueued drains after a success and onDownloadFailed discards after a failure. Statuses
 * are cached in a Compose state map and rechecked lazily by comparing the stored file's length
 * with the expected size. applySelectedBank and chooseRandomBank pick the active bank, falling
 * back to piano while the chosen one is not on disk.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import com.zalberio.completemusicreadingtrainer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The stored settings, as this file names them. */
private typealias Prefs = PreferenceKeys

/**
 * The sound-bank downloads (the container's downloader, SoundBankDownloaders.get): each bank's
 * archive at the device's sample rate is downloaded with the DownloadManager from the files'
 * address, https://files.example/<file name> (where the setting ApiClient.filesUrl points it), and kept as
 * sound_banks/<key>_<rate>.zip in the app's files, where the audio engine reads it.
 */
class SoundBankDownloader {
    /**
     * Downloaded bytes divided by the expected archive size for the running download, or null when
     * none runs or no progress has been read yet; setProgress is its only writer here.
     */
    val progress = mutableStateOf<Double?>(null)

    /**
     * Read from AudioManager, 0 when the property is missing or not a number; init narrows it to
     * 44100 or 48000, which selects the archive variant, its file names and its expected size.
     */
    @JvmField
    var sampleRate = (AppContainer.shared.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)?.toIntOrNull() ?: 0

    /**
     * Cached status per bank; a missing entry reads as NOT_CHECKED through getStatus, which
     * answers DOWNLOADED for PIANO without looking here.
     */
    @JvmField
    val statuses = mutableStateMapOf<SoundBank, DownloadStatus>()
    /**
     * Bank picked by chooseRandomBank for the RANDOM choice; null until the first pick, which
     * getSelectedBank and applySelectedBank read as PIANO.
     */
    @JvmField
    val randomBank = mutableStateOf<SoundBank?>(null)
    /**
     * Set by applySelectedBank while the chosen bank is not on disk, so getSelectedBank reports
     * PIANO whatever the choice is.
     */
    @JvmField
    var pianoFallback = false

    /**
     * Polling coroutine; launchStatusJob starts a new one only when this is null or no longer
     * active.
     */
    var downloadJob: Job? = null
    /**
     * Non-null means a download is running, which makes startDownload queue further requests;
     * mirrored in Prefs.soundBankDownloadId so init can resume polling in a new process.
     */
    @JvmField
    var downloadId: Long? = null
    /**
     * Kept paired with downloadId: every path here that clears one also clears the other and both
     * stored copies.
     */
    @JvmField
    var downloadingBank: SoundBank? = null

    /**
     * PIANO during a fallback; for RANDOM the last random pick; otherwise the chosen bank, with
     * PIANO whenever the choice maps to no bank.
     */
    fun getSelectedBank(): SoundBank {
        val soundBankChoice = AppContainer.shared.settings().soundBankChoice()
        if (pianoFallback) {
            return SoundBank.PIANO
        } else if (soundBankChoice == SoundBankChoice.RANDOM) {
            return randomBank.value ?: SoundBank.PIANO
        } else {
            return soundBankChoice.toSoundBank() ?: SoundBank.PIANO
        }
    }

    init {
        // Any other rate, including 0 from an unreadable property, becomes 48000.
        sampleRate = if (sampleRate == 44100) { 44100 } else { 48000 }

        // getOrNull gives null when nothing is stored, and the nullable casts keep that null.
        downloadId = Prefs.soundBankDownloadId.getOrNull() as Long?
        downloadingBank = Prefs.downloadingSoundBank.getOrNull() as SoundBank?

        if ((downloadId != null) && (downloadingBank != null)) {
            // Both keys are present, so the earlier download is polled again and settled by its
            // handlers.
            launchStatusJob()
        } else if ((downloadId != null) || (downloadingBank != null)) {
            // Only one of the two keys is set: reset both to get a clean state
            Prefs.soundBankDownloadId.put(null)
            Prefs.downloadingSoundBank.put(null)
            downloadId = null
            downloadingBank = null
        }
    }

    /**
     * PIANO is built in; other banks read the cache, NOT_CHECKED when never checked or after a
     * reset.
     */
    fun getStatus(soundBank: SoundBank): DownloadStatus {
        if (soundBank == SoundBank.PIANO) {
            return DownloadStatus.DOWNLOADED
        } else {
            return statuses[soundBank] ?: DownloadStatus.NOT_CHECKED
        }
    }

    /**
     * Recomputes only a NOT_CHECKED status, in priority order: the running download, then
     * membership in the stored queue, then the file check, which may delete a wrongly sized file.
     * Example: with queue "3,7" a bank whose id is 7 becomes QUEUED.
     */
    fun updateStatus(soundBank: SoundBank) {
        if (getStatus(soundBank) == DownloadStatus.NOT_CHECKED) {
            statuses[soundBank] = if (downloadingBank == soundBank) {
                DownloadStatus.DOWNLOADING
            } else {
                val queue = Prefs.soundBankQueue.get() as String
                // Queue entries are matched as integers against the bank's id; entries that are
                // not integers match nothing.
                if (queue.isNotEmpty() && queue.split(",").any { it.toIntOrNull() == soundBank.id.toInt() }) {
                    DownloadStatus.QUEUED
                } else {
                    checkDownloaded(soundBank)
                }
            }
        }
    }

    /**
     * updateStatus leaves statuses that are already known untouched, so only unchecked banks are
     * examined.
     */
    fun updateAllStatuses() {
        SoundBank.entries.forEach {
            updateStatus(it)
        }
    }

    /**
     * Each check that fails (piano, free space, disabled provider, enqueue error) ends through
     * onDownloadFailed or an early return before any download state is set.
     */
    fun startDownload(soundBank: SoundBank) {
        if (soundBank == SoundBank.PIANO) {
            ErrorReporter.recordException(IllegalArgumentException("The piano sound bank cannot be downloaded."))
            return
        }

        // A download is running: another bank is appended to the stored queue, while the running
        // bank is only marked DOWNLOADING again. Example: queue "3" and a bank with id 7 gives
        // "3,7".
        if (downloadId != null) {
            if (soundBank != downloadingBank) {
                statuses[soundBank] = DownloadStatus.QUEUED
                val queue = Prefs.soundBankQueue.get() as String
                Prefs.soundBankQueue.set((if (queue.isNotEmpty()) { "$queue," } else { queue }) + soundBank.id.toInt())
            } else {
                statuses[soundBank] = DownloadStatus.DOWNLOADING
            }
            return
        }

        // Check if there is enough free space
        var freeSpace = -1L
        // freeSpace stays -1 if StatFs rejects the path, which then fails the check below.
        try {
            freeSpace = StatFs(Environment.getDataDirectory().path).availableBytes
        } catch (ignored: IllegalArgumentException) {}
        // The archive is downloaded and then copied into the app's files, so both copies exist at
        // once; 1 MiB is added on top. Example: a 50,000,000-byte archive needs at least
        // 101,048,576 free bytes.
        if (freeSpace < (soundBank.fileSize(sampleRate)*2)+1048576) {
            onDownloadFailed(soundBank, R.string.sound_bank_free_space_error)
            return
        }

        // The DownloadManager can't be used while the download provider is disabled
        var downloadProviderDisabled = false
        try {
            // If the provider package is not found, the exception is ignored and the download goes
            // ahead.
            val downloadProviderState = context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
            downloadProviderDisabled = downloadProviderState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                downloadProviderState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                downloadProviderState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
        } catch (ignored: IllegalArgumentException) {}
        if (downloadProviderDisabled) {
            // No message is passed here; the error message is shown from a coroutine launched on
            // the shared scope instead.
            onDownloadFailed(soundBank, null)
            AppContainer.shared.scope.launch {
                AppContainer.shared.messages().show(R.string.sound_bank_download_error, null, null)
            }
            return
        }

        // A missing manager or any exception while building or enqueueing the request leaves id
        // null, which is handled as a failure below.
        val downloadManager = context.getSystemService(DownloadManager::class.java)
        val id: Long? = if (downloadManager != null) {
            val resources = AppContainer.shared.resourcesContext().resources
            val soundBankName = soundBank.localizedName(resources)
            try {
                // A leftover file of the same name in the external downloads directory is removed
                // before the request targets that same path.
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let {
                    File(it, soundBank.fileName(soundBank.baseName(), sampleRate))
                }?.delete()
                // The address is the files location plus the per-rate file name, passed through
                // ApiClient.filesUrl before parsing.
                val request = DownloadManager.Request(Uri.parse(ApiClient.filesUrl("https://files.example/" + soundBank.fileName(soundBank.baseName(), sampleRate))))
                    .setDestinationInExternalFilesDir(
                        context,
                        Environment.DIRECTORY_DOWNLOADS,
                        soundBank.fileName(soundBank.baseName(), sampleRate)
                    )
                    .setTitle(resources.getString(R.string.downloader_soundbank_title, soundBankName))
                    .setDescription(resources.getString(R.string.downloader_soundbank_text, soundBankName))
                downloadManager.enqueue(request)
            } catch (e: Exception) {
                val message = "Unable to enqueue the download: ${e.message}"
                Log.e(downloaderLogger.tag, message)
                ErrorReporter.log(message)
                ErrorReporter.recordException(e)
                null
            }
        } else {
            null
        }

        if (id == null) {
            onDownloadFailed(soundBank, R.string.sound_bank_download_error)
            return
        }
        // Fields and stored settings are set together so that a restart finds both keys and init
        // resumes polling.
        downloadId = id
        downloadingBank = soundBank
        setProgress(null)
        statuses[soundBank] = DownloadStatus.DOWNLOADING
        Prefs.soundBankDownloadId.set(id)
        Prefs.downloadingSoundBank.set(soundBank)
        launchStatusJob()
    }

    /**
     * Polls on the shared scope until downloadId or downloadingBank reads null; the success and
     * failure handlers clear them when the finished download belongs to the current bank.
     */
    fun launchStatusJob() {
        if (downloadJob?.isActive != true) {
            downloadJob = AppContainer.shared.scope.launch {
                while (true) {
                    val id = downloadId ?: break
                    val soundBank = downloadingBank ?: break
                    val cursor = context.getSystemService(DownloadManager::class.java)
                        ?.query(DownloadManager.Query().setFilterById(id))
                    // A missing row is handled as a failure with no reason code.
                    if (cursor == null || !cursor.moveToFirst()) {
                        cursor?.close()
                        handleDownloadError(soundBank, id, null)
                        continue
                    }
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    val reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                    val localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    val downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // The archive's size, once the server has given it: a bank is downloaded when
                    // its file has this size (SoundBank.fileSize).
                    val totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // The DownloadManager reports a non-positive size until the total is known, so
                    // only a known size replaces the expected one.
                    if (totalBytes > 0) {
                        soundBank.setFileSize(sampleRate, totalBytes)
                    }
                    cursor.close()
                    // Pending, running and paused downloads update progress and wait a second;
                    // each pass re-reads the fields, so the loop stops once a handler clears them.
                    // Example: 25,000,000 of 50,000,000 bytes sets 0.5.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> handleDownloadSuccess(soundBank, id, localUri)
                        DownloadManager.STATUS_FAILED -> handleDownloadError(soundBank, id, reason)
                        else -> {
                            setProgress(downloadedBytes.toDouble() / soundBank.fileSize(sampleRate))
                            delay(1000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the reason, removes the download entry and fails the bank only if it is still current,
     * so an error for an older download leaves a newer one running.
     */
    suspend fun handleDownloadError(soundBank: SoundBank, downloadId: Long, errorCode: Int?) {
        val message = "Error during download, reason: $errorCode"
        Log.e(downloaderLogger.tag, message)
        if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (ignored: Exception) {
            }
        }
        // The removal runs on the IO dispatcher, off the polling coroutine's thread.
        withContext(Dispatchers.IO) {
            cancelDownload(downloadId)
        }
        if (soundBank != downloadingBank) {
            return
        }
        // Insufficient space maps to the free-space message; any other code, and null, get the
        // generic error.
        val errorMessage = if (errorCode == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
            R.string.sound_bank_free_space_error
        } else {
            R.string.sound_bank_download_error
        }
        onDownloadFailed(soundBank, errorMessage)
    }

    /**
     * Copies the finished archive into the bank's file path, removes the DownloadManager entry,
     * then verifies the copy by size before activating it and starting the next queued bank.
     */
    suspend fun handleDownloadSuccess(soundBank: SoundBank, downloadId: Long, uriString: String?) {
        // Use the location reported by the DownloadManager if it is a file, or fall back to the default one
        val file = uriString?.let { Uri.parse(it) }
            ?.takeIf { it.scheme == "file" }
            ?.path?.let { File(it) }
            ?: context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let {
                File(it, soundBank.fileName(soundBank.baseName(), sampleRate))
            }
        // The path that checkDownloaded reads and the size check compares.
        val destinationFile = File(soundBank.filePath(context, sampleRate))

        val result = withContext(Dispatchers.IO) {
            try {
                // A missing source file is a failure, the same as an exception during the copy.
                if (file == null || !file.exists()) {
                    return@withContext false
                }
                destinationFile.parentFile?.mkdirs()
                file.copyTo(destinationFile, overwrite = true)
                // The entry is removed only after the copy succeeds, so the downloaded file is
                // still in place while it is copied.
                cancelDownload(downloadId)
                true
            } catch (e: Exception) {
                ErrorReporter.recordException(e)
                false
            }
        }

        if (result) {
            // The copy succeeded, but another bank is current: only a warning is logged and the
            // current download's state is left alone.
            if (soundBank != downloadingBank) {
                val message = "onSoundBankDownloadSuccess(), but ${soundBank.key} is not the current download"
                Log.w(downloaderLogger.tag, message)
                if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (ignored: Exception) {
                    }
                }
            } else {
                Prefs.soundBankDownloadId.put(null)
                Prefs.downloadingSoundBank.put(null)
                this.downloadId = null
                downloadingBank = null
                setProgress(null)
                // The reset makes updateStatus run the file-size check rather than keep a cached
                // status.
                statuses[soundBank] = DownloadStatus.NOT_CHECKED
                updateStatus(soundBank)
                // If after the download something went wrong the updated status may be set to NOT_DOWNLOADED
                if (statuses[soundBank] == DownloadStatus.NOT_DOWNLOADED) {
                    File(soundBank.filePath(context, sampleRate)).delete()
                    onDownloadFailed(soundBank, R.string.sound_bank_download_error)
                    return
                }
                // Re-applying the choice clears the piano fallback if this was the chosen bank.
                applySelectedBank()
                startNextQueued()
            }
        } else {
            if (soundBank == downloadingBank) {
                onDownloadFailed(soundBank, R.string.sound_bank_download_error)
            }
        }
    }

    /**
     * Clears the running download, drops the whole queue marking its banks NOT_DOWNLOADED,
     * switches a choice of this bank back to PIANO and re-applies the selection; a null messageId
     * shows nothing.
     */
    fun onDownloadFailed(soundBank: SoundBank, messageId: Int?) {
        Prefs.soundBankDownloadId.put(null)
        Prefs.downloadingSoundBank.put(null)
        downloadId = null
        downloadingBank = null
        setProgress(null)
        statuses[soundBank] = DownloadStatus.NOT_CHECKED
        val queue = Prefs.soundBankQueue.get() as String
        if (queue.isNotEmpty()) {
            // The queued sound banks are dropped along with the failed download
            for (queuedId in queue.split(",")) {
                // Queue entries that are not integers or match no bank are dropped without a
                // status change.
                val queuedBank = queuedId.toIntOrNull()?.let { SoundBank.byId(it) }
                if (queuedBank != null) {
                    statuses[queuedBank] = DownloadStatus.NOT_DOWNLOADED
                }
            }
            Prefs.soundBankQueue.put(null)
        }

        // The choice is reset in both the state and the stored setting; otherwise
        // applySelectedBank below would find the chosen bank NOT_DOWNLOADED and start the same
        // download again.
        if (AppContainer.shared.settings().soundBankChoice().toSoundBank() == soundBank) {
            AppContainer.shared.settings().soundBankChoiceState.value = SoundBankChoice.PIANO
            Prefs.soundBank.set(SoundBankChoice.PIANO)
        }
        applySelectedBank()
        // The status was reset above, so this runs the file check again for the failed bank.
        updateStatus(soundBank)
        if (messageId != null) {
            AppContainer.shared.messages().show(messageId, null, null)
        }
    }

    /**
     * Pops the first id from the stored queue before starting it; an invalid id is reported and
     * the rest of the queue is left for a later call. Example: "3,7" leaves "7" and starts bank 3.
     */
    fun startNextQueued() {
        val queue = Prefs.soundBankQueue.get() as String
        if (queue.isNotEmpty()) {
            val queuedIds = queue.split(",")
            if (queuedIds.size > 1) {
                // The substring skips the first id and the comma after it.
                Prefs.soundBankQueue.set(queue.substring(queuedIds[0].length + 1))
            } else {
                Prefs.soundBankQueue.put(null)
            }
            val soundBank = queuedIds[0].toIntOrNull()?.let { SoundBank.byId(it) }
            if (soundBank == null) {
                ErrorReporter.recordException(RuntimeException("Invalid sound bank: " + queuedIds[0]))
                return
            }
            // A success has already cleared downloadId, so startDownload enqueues this bank
            // instead of queueing it again.
            startDownload(soundBank)
        }
    }

    fun setProgress(progress: Double?) {
        this.progress.value = progress
    }

    companion object {
        val context: Context get() = AppContainer.shared.context

        /**
         * A missing manager or any exception from the removal is ignored.
         */
        fun cancelDownload(downloadId: Long) {
            try {
                val downloadManager = context.getSystemService(DownloadManager::class.java)
                downloadManager?.remove(downloadId)
            } catch (e: Exception) {}
        }

        /** The directory the banks' archives are kept under: the app's files directory. */
        @JvmStatic
        fun getDirectory(): File = context.filesDir

        /** The same, as the sound-bank screen's view model names it. */
        @JvmStatic
        fun baseDirectory(): File = getDirectory()

        /**
         * Does nothing when the audio holder has no session.
         */
        fun setActiveBank(soundBank: SoundBank) {
            AppContainer.shared.audio().session?.let {
                it.soundBank = soundBank
            }
        }
    }

    /**
     * Acts only for the RANDOM choice: picks among piano and downloaded banks that are not
     * excluded, avoiding the previous pick whenever there are at least two candidates.
     */
    fun chooseRandomBank() {
        if (AppContainer.shared.settings().soundBankChoice() == SoundBankChoice.RANDOM) {
            val available = mutableListOf<SoundBank>()
            for (soundBank in SoundBank.entries) {
                // Skip the sound banks excluded from the random choice
                val excluded = AppContainer.shared.settings().randomExcludedSoundBanks.value as String
                // The exclusion setting holds comma-separated bank ids, matched the same way as
                // the download queue.
                if (excluded.isNotEmpty() && excluded.split(",").any { it.toIntOrNull() == soundBank.id.toInt() }) {
                    continue
                }
                if ((soundBank == SoundBank.PIANO) || (getStatus(soundBank) == DownloadStatus.DOWNLOADED)) {
                    available.add(soundBank)
                }
            }

            var selectedBank: SoundBank?
            if (available.isNotEmpty()) {
                // With a single candidate it is taken even if it repeats the previous pick.
                do {
                    selectedBank = available.randomOrNull()
                } while ((available.size > 1) && (selectedBank == randomBank.value))
                if (selectedBank == null) {
                    selectedBank = SoundBank.PIANO
                }
            } else {
                Log.w(downloaderLogger.tag, "No available sound bank, using the piano sound bank")
                if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                    try {
                        FirebaseCrashlytics.getInstance().log("No available sound bank, using the piano sound bank")
                    } catch (ignored: Exception) {
                    }
                }
                selectedBank = SoundBank.PIANO
            }

            randomBank.value = selectedBank
            setActiveBank(selectedBank)
        }
    }

    /**
     * Resets pianoFallback, then sets the session's bank from the choice; a chosen bank not on
     * disk keeps piano playing, and one neither downloading nor queued is started.
     */
    fun applySelectedBank() {
        val soundBankChoice = AppContainer.shared.settings().soundBankChoice()
        pianoFallback = false
        if ((soundBankChoice == SoundBankChoice.PIANO) ||
            (soundBankChoice == SoundBankChoice.RANDOM)) {
            if (AppContainer.shared.settings().soundBankChoice() == SoundBankChoice.RANDOM) {
                setActiveBank(randomBank.value ?: SoundBank.PIANO)
            } else {
                setActiveBank(SoundBank.PIANO)
            }
        } else {
            // Choices other than PIANO and RANDOM are expected to map to a bank; checkNotNull
            // throws when one does not.
            val selectedBank = checkNotNull(soundBankChoice.toSoundBank())
            val status = getStatus(selectedBank)
            if ((status == DownloadStatus.DOWNLOADED) ||
                (checkDownloaded(selectedBank) == DownloadStatus.DOWNLOADED)) {
                statuses[selectedBank] = DownloadStatus.DOWNLOADED
                setActiveBank(selectedBank)
            } else if ((getStatus(selectedBank) == DownloadStatus.DOWNLOADING) ||
                (getStatus(selectedBank) == DownloadStatus.QUEUED)) {
                pianoFallback = true
                setActiveBank(SoundBank.PIANO)
            } else {
                statuses[selectedBank] = DownloadStatus.NOT_DOWNLOADED
                // startDownload replaces this status with DOWNLOADING or QUEUED, or resets it
                // through onDownloadFailed, which also moves the choice to PIANO.
                startDownload(selectedBank)
                pianoFallback = true
                setActiveBank(SoundBank.PIANO)
            }
        }
    }

    /**
     * DOWNLOADED only when the file exists with exactly the expected length; a file of any other
     * length is deleted. Example: 49,000,000 bytes against an expected 50,000,000 removes the file
     * and returns NOT_DOWNLOADED, as for a missing file.
     */
    fun checkDownloaded(soundBank: SoundBank): DownloadStatus {
        val filePath = soundBank.filePath(context, sampleRate)
        val fileLength = soundBank.fileSize(sampleRate)
        val file = File(filePath)
        if (file.exists()) {
            val actualFileLength = file.length()
            if (actualFileLength == fileLength) {
                return DownloadStatus.DOWNLOADED
            } else {
                val message = "Wrong file size ($actualFileLength instead of $fileLength), deleting file."
                Log.w(downloaderLogger.tag, message)
                if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                    try {
                        FirebaseCrashlytics.getInstance().log(message)
                    } catch (ignored: Exception) {
                    }
                }
                file.delete()
            }
        }
        return DownloadStatus.NOT_DOWNLOADED
    }

    /** The bank notes are played with (AudioSessionHolder's name). */
    fun currentSoundBank(): SoundBank = getSelectedBank()

    /** The names the sound-bank screen's view model gives these members. */
    fun status(soundBank: SoundBank): DownloadStatus = getStatus(soundBank)

    /**
     * Delegates to applySelectedBank.
     */
    fun loadSelected() = applySelectedBank()

    /**
     * Delegates to chooseRandomBank, which does nothing unless the choice is RANDOM.
     */
    fun rollRandomBank() = chooseRandomBank()
}
