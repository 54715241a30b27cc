package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** STAND-IN (see FontResolver): the coroutine that runs an AsyncFontLoader (DispatchFunction kind 25). */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AsyncFontLoader loader;
    public final byte kind;

    public SuspendTask(AsyncFontLoader loader, Continuation continuation, byte kind) {
        super(2, continuation);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendTask(this.loader, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.loader.load();
        return Unit.INSTANCE;
    }
}
