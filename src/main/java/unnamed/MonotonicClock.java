package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * The drill scheduler's clock (JobManager.gate, also read as clock): the monotonic time
 * (System.nanoTime) as a kotlin.time.Duration, boxed (DefaultDispatchers), from which due times
 * and pauses are measured.
 */
public final class MonotonicClock implements Function0<DefaultDispatchers> {
    @Override
    public DefaultDispatchers invoke() {
        return new DefaultDispatchers(DurationKt.toDuration(System.nanoTime(), DurationUnit.NANOSECONDS));
    }

    public DefaultDispatchers runAction() {
        return invoke();
    }

    public DefaultDispatchers get() {
        return invoke();
    }
}
