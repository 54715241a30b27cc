/*
 * Continuation frame for ResponseMapper.mapResult that holds the resumed result, the saved
 * PendingResponse and the label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResult extends ContinuationImpl {
    public int label;
    public PendingResponse L$0;
    public Object result;
    public final ResponseMapper owner16;

    public SuspendResult(ResponseMapper responseMapper, Continuation continuation) {
        super(continuation);
        this.owner16 = responseMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering mapResult with null arguments and this
        // frame, which carries the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner16.mapResult(null, null, this);
    }
}
