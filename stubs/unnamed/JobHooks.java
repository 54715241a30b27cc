package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** STAND-IN: kotlinx.coroutines' job hooks as runInterruptible calls them (SuspendLambdaTask kind 10). */
public final class JobHooks {
    private JobHooks() {
    }

    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** The handler hears of the job's cancellation (or completion), at once if it is already over. */
    public static DisposableHandle registerHandler(Job job, boolean onCancelling, Function1 handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
