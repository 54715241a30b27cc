package unnamed;

/**
 * Where a short message for the user goes (the container's toasts: CloudSyncCoroutine reads it
 * from the state AppContainer.toasts, the Kotlin callers from toasts()). The app's message queue
 * is the one that shows them.
 */
public interface ToastHolder {
    void show(String text);
}
