package unnamed;

public final class ResumeContinuation6 extends qu0 {
    public int suspendFlags;
    public final StatisticsSync function;
    public Object result;

    public ResumeContinuation6(StatisticsSync statisticsSync, qu0 continuation) {
        super(continuation);
        this.function = statisticsSync;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Sets the top bit of suspendFlags and keeps the other bits before re-entering sync() with
        // this continuation.
        this.suspendFlags = Integer.MIN_VALUE | this.suspendFlags;
        return this.function.sync(null, this);
    }
}
