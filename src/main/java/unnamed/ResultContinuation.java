/*
 * Holds the resume state of a suspending DrillUiUtils call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public SuspendState state;
    public Object result;
    public int label;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so invokeSuspending continues from
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return DrillUiUtils.invokeSuspending(null, null, this);
    }
}
