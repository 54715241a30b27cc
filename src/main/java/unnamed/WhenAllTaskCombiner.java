/*
 * Combines the outcomes of totalCount tasks into one completion on a dt6. Each success (h),
 * failure (i) or cancellation (b) bumps its own counter under lock and then runs checkCompletion.
 * That method acts only when the three counters add up to exactly totalCount. A recorded exception
 * then sends an ExecutionException to m; otherwise any cancellation calls n, and otherwise k
 * receives null.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class WhenAllTaskCombiner implements ap3, ro3, no3 {

    public final Object lock;
    public final int totalCount;
    public final dt6 completion;
    public int successCount;
    public int failureCount;
    public int cancelledCount;
    /**
     * Set on every call to i, so it holds the exception from the latest failure.
     */
    public Exception firstException;
    public boolean hasCancellations;

    public WhenAllTaskCombiner(int totalCount, dt6 completion) {
        this.lock = new Object();
        this.totalCount = totalCount;
        this.completion = completion;
    }

    /**
     * Reads the counters without locking itself; its three callers hold lock. Because it tests ==,
     * it acts once, when the last outcome arrives, and a total that is never reached leaves the
     * dt6 untouched.
     */
    public final void checkCompletion() {
        int totalDone = this.successCount + this.failureCount + this.cancelledCount;
        int expected = this.totalCount;
        if (totalDone == expected) {
            Exception exception = this.firstException;
            dt6 tracker = this.completion;
            if (exception != null) {
                int failed = this.failureCount;
                int total = this.totalCount;
                int failedDigits = String.valueOf(failed).length();
                int totalDigits = String.valueOf(total).length();
                // " out of " is 8 characters and " underlying tasks failed" is 24, so this
                // capacity plus 8 fits the text exactly. For example, 2 failed out of 5 gives the
                // 34-character text "2 out of 5 underlying tasks failed".
                int messageCapacity = failedDigits + totalDigits + 24;
                StringBuilder builder = new StringBuilder(messageCapacity + 8);
                builder.append(failed);
                builder.append(" out of ");
                builder.append(total);
                builder.append(" underlying tasks failed");
                String message = builder.toString();
                Exception cause = this.firstException;
                ExecutionException wrapped = new ExecutionException(message, cause);
                tracker.m(wrapped);
            } else if (this.hasCancellations) {
                tracker.n();
            } else {
                tracker.k(null);
            }
        }
    }

    public final void b() {
        synchronized (this.lock) {
            this.cancelledCount++;
            this.hasCancellations = true;
            this.checkCompletion();
        }
    }

    public final void h(Object arg) {
        synchronized (this.lock) {
            this.successCount++;
            this.checkCompletion();
        }
    }

    public final void i(Exception exception) {
        synchronized (this.lock) {
            this.failureCount++;
            this.firstException = exception;
            this.checkCompletion();
        }
    }
}
