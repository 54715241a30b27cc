/*
 * Implements AtomicAccessor's field operations using AtomicReferenceFieldUpdater instances
 * supplied by the caller, one per field: a wait node's thread and next link, and a future's
 * result, value and successor. Plain stores use lazySet. Conditional updates pass the matching
 * updater to AtomicUpdates.compareAndSet and return its boolean.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterSet extends AtomicAccessor {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;
    public final AtomicReferenceFieldUpdater successorUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The parameter order (thread, next, successor, result, value) differs from the field order.
     * Mixing up the arguments binds an operation to the wrong field.
     */
    public FieldUpdaterSet(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater successorUpdater, AtomicReferenceFieldUpdater resultUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.successorUpdater = successorUpdater;
        this.resultUpdater = resultUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(WaitNode waitNode, WaitNode waitNode2) {
        // lazySet is an ordered store without a full fence, so other threads may see the new link
        // later than they would after a volatile write.
        this.nextUpdater.lazySet(waitNode, waitNode2);
    }

    @Override
    public final void setThread(WaitNode waitNode, Thread thread) {
        this.threadUpdater.lazySet(waitNode, thread);
    }

    @Override
    public final boolean casResult(AsyncResult future, ListenerNode expected, ListenerNode update) {
        return AtomicUpdates.compareAndSet(this.resultUpdater, future, expected, update);
    }

    @Override
    public final boolean casValue(AsyncResult future, Object expected, Object update) {
        return AtomicUpdates.compareAndSet(this.valueUpdater, future, expected, update);
    }

    @Override
    public final boolean casSuccessor(AsyncResult future, WaitNode expected, WaitNode update) {
        return AtomicUpdates.compareAndSet(this.successorUpdater, future, expected, update);
    }
}
