package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The sound-bank download's background block (launched on the IO dispatcher): the running
 * download is removed from the DownloadManager (SoundBankDownloader.cancelDownload). Kind 0: the
 * sound-bank screen cancels a bank's download (SoundBankPreviewTask); kind 1: the sample rate
 * changed, so the download of the old rate goes (AudioSessionHolder).
 */
public final class it4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundBankDownloader downloader;
    public final Long downloadId;
    public final byte kind;

    public it4(SoundBankDownloader downloader, Long downloadId, Continuation continuation, byte kind) {
        super(2, continuation);
        this.downloader = downloader;
        this.downloadId = downloadId;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new it4(this.downloader, this.downloadId, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((it4) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SoundBankDownloader.Companion.cancelDownload(this.downloadId);
        return Unit.INSTANCE;
    }
}
