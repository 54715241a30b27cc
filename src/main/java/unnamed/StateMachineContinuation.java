/*
 * Continuation that holds the saved locals, parameter and label of SuspendingTask.execute's
 * suspend state machine. On resumption it stores the result and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object local0;
    public Object local3;
    public Transformer param0;
    public StepState local1;
    public Callbacks local2;
    public int label;
    public final SuspendingTask owner12;
    public Object result;

    public StateMachineContinuation(SuspendingTask owner, Resumable completion) {
        super(completion);
        this.owner12 = owner;
    }

    @Override // unnamed.JobHolder
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back lets execute read the label and saved fields and carry on
        // from its last suspension point.
        return this.owner12.execute(null, this);
    }
}
