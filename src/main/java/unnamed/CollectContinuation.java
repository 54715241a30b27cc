/*
 * Continuation frame that keeps the resumed result and the saved CollectState while
 * ResultHandler.collect is suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class CollectContinuation extends ContinuationImpl {
    public CollectState L$0;
    public int label;
    public final ResultHandler owner14;
    public Object result;

    public CollectContinuation(ResultHandler resultHandler, CoroutineContext coroutineContext2) {
        super(coroutineContext2);
        this.owner14 = resultHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters collect with a null first argument and this
        // frame, so collect resumes from the saved label and L$0.
        this.label |= Integer.MIN_VALUE;
        return this.owner14.collect(null, this);
    }
}
