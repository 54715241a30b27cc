/*
 * Continuation for the suspending IndexChecker.run call, holding owner, state, offset and sink
 * across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public StreamOwner owner;
    public StreamState state;
    public long offset;
    public StreamSink sink;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, following the Kotlin coroutine convention, so run can tell a
        // resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return IndexChecker.run(null,null,null,0, this);
    }
}
