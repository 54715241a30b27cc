package unnamed;

public final class ResumableCoroutine extends JobHolder {
    public final TaskRunner2 suspendingFunction;
    public Object result;
    public TaskRunner2 nextStep;
    public BooleanFlagNode pendingJob;
    public Object inputValue;
    public int stateBits;

    public ResumableCoroutine(TaskRunner2 suspendingFunction, JobHolder jobHolder) {
        super(jobHolder);
        this.suspendingFunction = suspendingFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.suspendingFunction.execute(null, this);
    }
}
