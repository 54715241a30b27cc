package unnamed;

/** STAND-IN (see HandlerRegistry): a handler waiting on a job. */
public final class PendingHandler {
    public final Runnable action;

    public PendingHandler(Runnable action) {
        this.action = action;
    }
}
