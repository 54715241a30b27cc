package unnamed;

/** STAND-IN (see HandlerRegistry): a callback waiting on a job. */
public final class PendingCallback {
    public final Runnable action;

    public PendingCallback(Runnable action) {
        this.action = action;
    }
}
