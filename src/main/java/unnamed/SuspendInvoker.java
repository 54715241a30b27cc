package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker extends ContinuationImpl {

    public final SuspendingOperation target;
    public Object savedInput;
    public int suspendState;

    public SuspendInvoker(SuspendingOperation frame, Continuation completion) {
        super(completion);
        this.target = frame;
    }

    public final Object invokeSuspend(Object input) {

        this.savedInput = input;
        // Sets the sign bit of suspendState before re-entering target.j with this as the
        // continuation.
        this.suspendState |= Integer.MIN_VALUE;
        return this.target.j(null, this);
    }
}
