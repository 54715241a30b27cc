package unnamed;

/**
 * STAND-IN for Guava's AbstractFuture.Waiter as AppHelpers' synchronized atomic helper (putNext,
 * putThread, casWaiters, gasWaiters) writes it: a thread parked on the future, in a linked list
 * whose TOMBSTONE marks the list as taken.
 */
public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode(false);

    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        this.thread = Thread.currentThread();
    }

    private WaiterNode(boolean unused) {
    }
}
