package unnamed;

/** STAND-IN: Guava's AbstractFuture.Failure: a future's value when it failed (see FutureBase). */
public final class FailureValue {
    public static final FailureValue FALLBACK_INSTANCE = new FailureValue(new Throwable("Failure occurred while trying to finish a future."));
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        this.exception = exception;
    }
}
