/*
 * Continuation state for the suspending decode in BitmapDecodeLoader, keeping the job, the last
 * result and the resume label across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapLoaderContinuation extends ContinuationImpl {
    public BitmapJob job;
    public Object result;
    public int label;
    public final BitmapDecodeLoader outer;

    public BitmapLoaderContinuation(BitmapDecodeLoader outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks a resume, and decode is then re-entered with this
        // object.
        this.label |= 0x80000000;
        return this.outer.decode(this);
    }
}
