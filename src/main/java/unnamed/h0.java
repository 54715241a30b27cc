package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The effect WindowMetricsUtil launches for each new window metrics (kind 23, LaunchedEffect keyed
 * by them). The first commit holds no body for it, so it ends without work.
 */
public final class h0 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object metrics;
    public final Continuation completion;
    public final byte kind;

    public h0(Object metrics, Continuation completion, byte kind) {
        this.metrics = metrics;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
