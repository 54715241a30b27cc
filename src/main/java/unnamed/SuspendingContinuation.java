/*
 * Coroutine continuation for SuspendingTask.run: on resume it stores the result, sets the top bit
 * of label to mark a resumption, and re-enters run with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingTask coroutine;
    
    public SuspendingContinuation(SuspendingTask task, Continuation completion) {
        super(completion);
        coroutine = task;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.run(this);
    }
}
