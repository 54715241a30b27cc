/*
 * Polls the owner's tracked download, querying its status on the IO dispatcher and reporting
 * success, failure or progress back to the owner. The loop returns once no download id or bank is
 * tracked.
 */
package unnamed

import android.app.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SampleLoopLambda(
    private val owner: SoundBankDownloader,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Polls the current download until no download is tracked any more
        while (true) {
            val id = owner.downloadId ?: return
            val bank = owner.downloadingBank ?: return
            val status = withContext(Dispatchers.IO, DownloadQueryLambda(owner, id, 0))
            // A status for an id replaced during the query is dropped, and the next round starts
            // at once.
            if (owner.downloadId == id) {
                if (status == null) {
                    owner.handleDownloadError(bank, id, null)
                } else {
                    // Any other status counts as running: 250 of 1000 bytes reports 0.25, and a
                    // total of 0 or less reports null.
                    when (status.status) {
                        DownloadManager.STATUS_SUCCESSFUL -> owner.handleDownloadSuccess(bank, id, status.localUri)
                        DownloadManager.STATUS_FAILED -> owner.handleDownloadError(bank, id, status.reason)
                        else -> owner.setProgress(
                            if (status.totalBytes > 0L) status.bytesDownloaded.toDouble() / status.totalBytes else null
                        )
                    }
                }
                // There is no wait when a handler changed the tracked id.
                if (owner.downloadId == id) {
                    delay(downloadPollInterval)
                }
            }
        }
    }
}
