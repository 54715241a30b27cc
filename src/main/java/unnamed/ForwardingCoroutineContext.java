/*
 * Wraps another CoroutineContext, passing get and fold straight through, and rewraps the results
 * of plus and minusKey so the wrapper survives context changes. Both of those methods compare the
 * interceptor stored under MiscHelper.KEY before and after the change. A ThreadLocalContext that
 * is replaced or removed there has its depth reset.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ForwardingCoroutineContext implements CoroutineContext {
    public final CoroutineContext delegate;

    public ForwardingCoroutineContext(CoroutineContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        return GraphRequestUtils.objectsEqual(delegate, other);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext mv) {
        // The new delegate is built first, while the old interceptor is still read through this
        // wrapper, so both are available for the comparison below.
        CoroutineContext newContext = delegate.plus(mv);
        int debugFlag = DebugFlags.DEFAULT;
        MiscHelper key = MiscHelper.KEY;
        CoroutineContext.Element oldElement = get(key);
        ContinuationInterceptor oldInterceptor;
        if (oldElement instanceof ContinuationInterceptor) {
            oldInterceptor = (ContinuationInterceptor) oldElement;
        } else {
            oldInterceptor = null;
        }

        CoroutineContext.Element newElement = newContext.get(key);
        ContinuationInterceptor newInterceptor = newElement instanceof ContinuationInterceptor ? (ContinuationInterceptor) newElement : null;
        // The previous interceptor loses its depth once the new context no longer uses it
        if (oldInterceptor instanceof ThreadLocalContext && oldInterceptor != newInterceptor) {
            ((ThreadLocalContext) oldInterceptor).depth = 0;
        }

        return new ForwardingCoroutineContext(newContext);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key lv) {
        return delegate.get(lv);
    }

    @Override
    public final Object fold(Object initial, Function2 function) {
        return delegate.fold(initial, function);
    }

    @Override
    public final String toString() {
        return "ForwardingCoroutineContext(delegate=" + delegate + ")";
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key lv) {
        // Same bookkeeping as plus. If removing the key drops or changes a ThreadLocalContext
        // interceptor, its depth returns to 0; removing an unrelated key keeps the same
        // interceptor and leaves its depth alone.
        CoroutineContext newCtx = this.delegate.minusKey(lv);
        int debugFlag = DebugFlags.DEFAULT;
        MiscHelper key = MiscHelper.KEY;
        CoroutineContext.Element oldElement = get(key);
        ContinuationInterceptor oldX;
        if (oldElement instanceof ContinuationInterceptor) {
            oldX = (ContinuationInterceptor) oldElement;
        } else {
            oldX = null;
        }

        CoroutineContext.Element newElement = newCtx.get(key);
        ContinuationInterceptor newX = newElement instanceof ContinuationInterceptor ? (ContinuationInterceptor) newElement : null;
        if (oldX instanceof ThreadLocalContext && oldX != newX) {
            ((ThreadLocalContext) oldX).depth = 0;
        }

        return new ForwardingCoroutineContext(newCtx);
    }
}
