package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * STAND-IN: the core of Guava's AbstractFuture as DispatchTask's timeout branch (kind 16) uses
 * it: the future's value, set once by compare-and-set through ATOMIC_HELPER.
 */
public class FutureBase {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    private static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

    public volatile Object value;

    public static final class AtomicHelper {
        public final boolean casValue(FutureBase future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
