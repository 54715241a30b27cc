/*
 * Wraps the Throwable a failed future ended with; the constructor rejects null through getClass(),
 * which throws NullPointerException.
 */
package unnamed;

public final class FailedFutureResult {
    public final Throwable exception;

    static {
        new FailedFutureResult(new FutureException("Failure occurred while trying to finish a future.", (byte) 1));
    }

    public FailedFutureResult(Throwable exception) {
        boolean useCauses = FutureSupport.useCauses;
        exception.getClass();
        this.exception = exception;
    }
}
