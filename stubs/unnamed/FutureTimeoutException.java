package unnamed;

import java.util.concurrent.TimeoutException;

/** STAND-IN: Guava's TimeoutFuture.TimeoutFutureException (see TimeoutTask). */
public final class FutureTimeoutException extends TimeoutException {
    public FutureTimeoutException(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
