/*
 * FutureTask that marks a shared CompletionState as completed when its task finishes, whether by
 * returning, throwing or being cancelled. It forwards timed get calls, with very long waits
 * capped.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimeCappedFuture extends FutureTask implements FutureHandle {
    public final CompletionState completionState = new CompletionState((byte) 2);

    public TimeCappedFuture(Callable callable) {
        super(callable);
    }

    @Override
    public final void done() {
        CompletionState completionState = this.completionState;
        // Checking under the lock flips the flag only once, even if done is called more than once.
        synchronized (completionState.lock) {
            if (!completionState.completed) {
                completionState.completed = true;
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        long toNanos = timeUnit.toNanos(timeout);
        // Very long timeouts are capped and passed on in nanoseconds
        if (toNanos <= 2147483647999999999L) {
            return super.get(timeout, timeUnit);
        }
        // Math.min always gives the cap here, because toNanos is already above it. Example:
        // Long.MAX_VALUE seconds converts to Long.MAX_VALUE nanoseconds, which is above the cap,
        // so the wait becomes 2147483647999999999 nanoseconds.
        return super.get(Math.min(toNanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
    }
}
