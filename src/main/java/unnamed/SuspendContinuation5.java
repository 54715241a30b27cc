/*
 * Continuation object for pi0.z that holds an ObjectRef, an ry1 and the resumed value.
 * invokeSuspend stores the result, sets the sign bit of label, and calls pi0.z with null and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SuspendContinuation5 extends ContinuationImpl {
    public ObjectRef owner;
    public ry1 target;
    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return pi0.z(null, this);
    }

    public SuspendContinuation5(Continuation continuation) {
        super(continuation);
    }
}
