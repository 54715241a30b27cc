package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatisticsSyncContinuation extends ContinuationImpl {
    public int suspendFlags;
    public final StatisticsSync function;
    public Object result;

    public StatisticsSyncContinuation(StatisticsSync statisticsSync, ContinuationImpl continuation) {
        super(continuation);
        this.function = statisticsSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of suspendFlags and keeps the other bits before re-entering invoke() (StatisticsSync's sync) with
        // this continuation.
        this.suspendFlags = Integer.MIN_VALUE | this.suspendFlags;
        return this.function.invoke(null, this);
    }
}
