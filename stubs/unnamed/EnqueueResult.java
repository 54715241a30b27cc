package unnamed;

/**
 * STAND-IN: Play services' Task as its callers read a finished one: success, the result or the
 * failure.
 */
public final class EnqueueResult {
    private final Object result;
    private final Exception error;

    private EnqueueResult(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static EnqueueResult success(Object result) {
        return new EnqueueResult(result, null);
    }

    public static EnqueueResult failure(Exception error) {
        return new EnqueueResult(null, error);
    }

    public final boolean isSuccessful() {
        return error == null;
    }

    public final Object getResult() {
        if (error != null) {
            throw new IllegalStateException("The task failed", error);
        }
        return result;
    }

    public final Exception getError() {
        return error;
    }
}
