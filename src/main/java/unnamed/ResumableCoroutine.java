/*
 * Continuation for TaskRunner2.execute. When resumed, it stores the incoming value and calls
 * execute again with itself, and its other fields give execute somewhere to keep values across
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
    public final TaskRunner2 suspendingFunction;
    public Object result;
    public TaskRunner2 nextStep;
    public BooleanFlagNode pendingJob;
    public Object inputValue;
    public int stateBits;

    public ResumableCoroutine(TaskRunner2 suspendingFunction, Continuation jobHolder) {
        super(jobHolder);
        this.suspendingFunction = suspendingFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputValue = obj;
        // Setting the sign bit marks this frame as being resumed, so execute can tell a resumption
        // from a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.suspendingFunction.execute(null, this);
    }
}
