// Stand-in for Kotlin's Result.Failure (see README "Stand-ins"): a failed result and its exception.
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
