package unnamed;

public final class SuspendingContinuation extends JobHolder {
    public Object result;
    public int label;
    public final SuspendingTask coroutine;
    
    public SuspendingContinuation(SuspendingTask task, JobHolder completion) {
        super(completion);
        coroutine = task;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume for run(). The lower bits keep the state label.
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.run(this);
    }
}
