/*
 * Continuation for CustomProgramRepository.resetProgress. Its fields hold that method's locals and
 * state while it is suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public String label;
    public AccountManager stream;
    public Object result;
    public int state;
    public final CustomProgramRepository this$0;

    public SuspendContinuation(CustomProgramRepository programRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = programRepository;
    }

    /**
     * Stores the resumed value and sets the sign bit of state before calling resetProgress again
     * with this continuation, so resetProgress can tell a resume from a first call.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.resetProgress(null, this);
    }
}
