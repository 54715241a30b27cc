/*
 * Continuation that holds the suspended state of MediaSupport.resolve. When resumed, it saves the
 * result and calls resolve again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl
{
    public Object L$0;
    public Object result;
    public int label;
    public final MediaSupport this$0;

    public ResumeContinuation3(final MediaSupport this$0, final Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label, the flag Kotlin suspend state machines check to tell a
        // resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }
}
