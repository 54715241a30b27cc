package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Extends CancellationException, so code that catches cancellation also catches these timeouts.
 */
public final class TimeoutCancellation extends CancellationException {

    public TimeoutCancellation(long timeMs) {
        super(TextHelpers.concatLong(timeMs, "Timed out waiting for ", " ms"));

    }

    // Uses a shared empty stack trace instead of capturing one
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(StackTraces.EMPTY_STACK_TRACE);
        return this;
    }


}
