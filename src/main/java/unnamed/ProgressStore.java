package unnamed;

/**
 * The one-shot "refresh the screen on its next showing" request (the container's progressStore,
 * made on first use; the older versions' App.refreshOnResume). ProgressResetTask consumes it on
 * each new screen.
 */
public final class ProgressStore {
    public volatile boolean refreshOnResume;
}
