package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: the two coroutine bodies SuspendLambdaTask kind 17 launches on one SnackChannel (1 and
 * 2; no file builds that kind). The bodies are not in the first commit: each ends at once.
 */
public final class SnackPump extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackChannel channel;
    public final byte kind;

    public SnackPump(SnackChannel channel, Continuation continuation, byte kind) {
        super(2, continuation);
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SnackPump(this.channel, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SnackPump) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
