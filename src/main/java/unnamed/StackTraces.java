package unnamed;

/**
 * R8-merged static bag. The member here is kotlinx.coroutines' shared empty stack trace (as
 * AppUtils.EMPTY_TRACE); other parts add their own members.
 */
public final class StackTraces {
    private StackTraces() {
    }

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
