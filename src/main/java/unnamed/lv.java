package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The main-thread block AudioSessionHolder launches when it builds the engine for a device (kind
 * 15): the banks it collected (the one being downloaded and those queued when the sample rate
 * changed, and those complete at the other rate) are downloaded again at the engine's rate, each
 * that has no complete archive at it (startDownload queues behind a running download).
 */
public final class lv extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundBankDownloader downloader;
    public final List banks;
    public final byte kind;

    public lv(SoundBankDownloader downloader, List banks, Continuation continuation, byte kind) {
        super(2, continuation);
        this.downloader = downloader;
        this.banks = banks;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new lv(this.downloader, this.banks, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((lv) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        for (Object item : this.banks) {
            SoundBank bank = (SoundBank) item;
            this.downloader.updateStatus(bank);
            if (this.downloader.getStatus(bank) == DownloadStatus.NOT_DOWNLOADED) {
                this.downloader.startDownload(bank);
            }
        }
        return Unit.INSTANCE;
    }
}
