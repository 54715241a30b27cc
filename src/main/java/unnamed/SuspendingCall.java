/*
 * Continuation for TaskDispatcher.shouldSendReport that resumes it with the delivered result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
    public Object value;
    public int label;
    public final TaskDispatcher owner5;

    public SuspendingCall(TaskDispatcher TaskDispatcher, ContinuationImpl lambdaContinuation) {
        super(lambdaContinuation);
        this.owner5 = TaskDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit of label marks a resume, so shouldSendReport continues from its
        // saved state instead of starting over.
        this.label = Integer.MIN_VALUE | label;
        return this.owner5.shouldSendReport(null, this);
    }
}
