package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * STAND-IN for the field updaters of Guava's AbstractFuture as WaitNode (its Waiter) uses them:
 * THREAD sets a waiter's thread field.
 */
public final class ThreadHandles {
    public static final AtomicReferenceFieldUpdater<WaitNode, Thread> THREAD =
            AtomicReferenceFieldUpdater.newUpdater(WaitNode.class, Thread.class, "thread");

    private ThreadHandles() {
    }
}
