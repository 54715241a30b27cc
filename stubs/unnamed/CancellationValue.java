package unnamed;

/** STAND-IN: Guava's AbstractFuture.Cancellation: a future's value when it was cancelled (see FutureBase). */
public final class CancellationValue {
    public final boolean wasInterrupted;

    public CancellationValue(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
