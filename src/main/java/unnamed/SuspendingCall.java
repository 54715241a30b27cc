package unnamed;

public final class SuspendingCall extends qu0 {
    public Object value;
    public int label;
    public final TaskDispatcher owner5;

    public SuspendingCall(TaskDispatcher TaskDispatcher, qu0 lambdaContinuation) {
        super(lambdaContinuation);
        this.owner5 = TaskDispatcher;
    }

    @Override
    public final Object t(Object result) {
        this.value = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters shouldSendReport
        // with this object.
        this.label = Integer.MIN_VALUE | label;
        return this.owner5.shouldSendReport(null, this);
    }
}
