/*
 * Continuation frame for Subscriber.handle. When it is resumed, it stores the result, sets the top
 * bit of suspendFlags while keeping the other bits, and re-enters owner.handle with a null first
 * argument and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public Object savedArg;
    public int suspendFlags;
    public final Subscriber owner;

    public FlowContinuation(Subscriber charObjectProgression, Continuation coroutineContext) {
        super(coroutineContext);
        this.owner = charObjectProgression;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps any bits already in suspendFlags and adds only Integer.MIN_VALUE.
        this.suspendFlags = Integer.MIN_VALUE | this.suspendFlags;
        return this.owner.handle(null, this);
    }
}
