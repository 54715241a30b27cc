package unnamed;

public final class SuspendContinuation2 extends JobHolder {

    public Throwable error;

    public Object result;

    public int label;

    public SuspendContinuation2(ou0 continuation) {
        super(continuation);
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters ErrorReporter.F
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return ErrorReporter.F(null, null, null, this);
    }
}
