package unnamed;

import java.util.UUID;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.DelayKt;

/**
 * The job that delivers one scheduled message of a JobManager: it waits until the message is due
 * (dueAt, a raw kotlin.time.Duration on the manager's clock), then hands it to the manager
 * (JobManager.deliver). A cancelled job delivers nothing.
 */
public final class DelayedDelivery implements Function2<Object, Continuation<? super Unit>, Object> {
    public final long dueAt;
    public final JobManager manager;
    public final UUID key;
    public final Object payload;

    public DelayedDelivery(long dueAt, JobManager manager, UUID key, Object payload, Continuation continuation) {
        this.dueAt = dueAt;
        this.manager = manager;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        long now = manager.gate.invoke().raw;
        long wait = DurationMath.toLong(DefaultDispatchers.plus(dueAt, DefaultDispatchers.negate(now)), DurationUnit.MILLISECONDS);
        Object result = DelayKt.delay(Math.max(0L, wait), new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object outcome) {
                if (!(outcome instanceof Result.Failure)) {
                    manager.deliver(key, payload);
                }
                continuation.resumeWith(outcome);
            }
        });
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        manager.deliver(key, payload);
        return Unit.INSTANCE;
    }
}
