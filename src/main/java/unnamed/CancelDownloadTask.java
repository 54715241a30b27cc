package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Cancels a running sound bank download (kind 0, SoundBankPreviewTask's cancel button): the
 * system download with that id is removed. Launched on the I/O dispatcher.
 */
public final class CancelDownloadTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final SoundBankDownloader downloader;
    public final long downloadId;
    public final byte kind;

    public CancelDownloadTask(SoundBankDownloader downloader, Long downloadId, Continuation continuation, byte kind) {
        this.downloader = downloader;
        this.downloadId = downloadId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        SoundBankDownloader.Companion.cancelDownload(this.downloadId);
        return Unit.INSTANCE;
    }
}
