/*
 * Holds a suspended call's resume point for SuspendOwner. invokeSuspend stores the result, sets
 * the sign bit of label while keeping its lower bits, and re-enters resumeWithState with this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendOwner owner20;

    public SuspendContinuation4(SuspendOwner owner, Continuation completion) {
        super(completion);
        owner20 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner20.resumeWithState(this);
    }
}
