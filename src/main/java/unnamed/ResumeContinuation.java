package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public final Coroutine target;

    public Object value;

    public int state;

    public ResumeContinuation(Coroutine target, Continuation continuation) {
        super(continuation);
        this.target=target;
    }


    /**
     * Stores the resumed value, marks the state, then re-enters the target coroutine with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Flag the state with its sign bit before calling back into the coroutine
        this.state |= 0x8000_0000;

        Object result = target.invokeCoroutine(0, null, this);
        return result;

    }

}
