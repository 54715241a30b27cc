/*
 * A resumption frame for FlowCollectorWrapper.transform. It stores the resumed value, sets the top
 * bit of flags, and re-enters transform with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public Object savedState;
    public Object result;
    public int flags;
    public final FlowCollectorWrapper owner;

    public ResumeContinuation4(FlowCollectorWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.result = arg1;
        // 0x80000000 is Integer.MIN_VALUE, so only the sign bit is added and the other flag bits
        // are kept.
        this.flags |= 0x80000000;
        return this.owner.transform(null, this);
    }
}
