package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: a stacked snackbar's dismissal (ComposeLambdaBody kind 0, which no file builds): the
 * item leaves the host's list.
 */
public final class nb implements Function0 {
    public final SnackbarHelper host;
    public final QueueItem item;
    public final byte kind;

    public nb(SnackbarHelper host, QueueItem item, byte kind) {
        this.host = host;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.host.b.remove(this.item);
        return Unit.INSTANCE;
    }
}
