package unnamed;

import java.util.concurrent.Executor;

/**
 * STAND-IN for Guava's AbstractFuture.Listener (AppHelpers.kt names it ListenerNode; the
 * first-commit ListenerNode is a Compose node): a task to run on an executor when the future
 * completes, in a linked list whose TOMBSTONE marks the list as taken.
 */
public final class FutureListener {
    public static final FutureListener TOMBSTONE = new FutureListener(null, null);

    public final Runnable task;
    public final Executor executor;
    public FutureListener next;

    public FutureListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
