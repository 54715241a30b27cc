/*
 * Base for checked exceptions that skip capturing a stack trace: fillInStackTrace returns null
 * instead of recording the current stack.
 */
package unnamed;

public abstract class StacklessException extends Exception {
    /**
     * True when the surefire test class path system property is set.
     */
    public static final boolean TEST_ENVIRONMENT = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Skips capturing the stack trace
    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {}
        return null;
    }
}
