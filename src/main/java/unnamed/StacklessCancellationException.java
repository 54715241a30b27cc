/*
 * A CancellationException that records no stack: fillInStackTrace installs a shared empty trace
 * picked by kind and returns itself without walking the current thread's stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class StacklessCancellationException extends CancellationException {
    public final byte kind;

    public StacklessCancellationException(String str, byte b) {
        super(str);
        this.kind = b;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        switch (kind) {
            case 0:
                setStackTrace(AppUtils.EMPTY_TRACE);
                return this;
            case 1:
                setStackTrace(ComposeHelpersKt.EMPTY_STACK_TRACE);
                return this;
            default:
                // Any kind other than 0 or 1 uses this trace.
                setStackTrace(ComposableLambdaFactory.EMPTY_STACK_TRACE);
                return this;
        }
    }
}
