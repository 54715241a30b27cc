/*
 * Holds a continuation and a coroutine context; the one-argument constructor takes the context
 * from the continuation. When the held continuation is set and is not this object, release reads
 * the dispatcher element from the context. It then spins until the dispatched continuation's state
 * field stops holding the undecided marker, and cancels that state if it is a cancellable
 * continuation. In every case release then replaces the held continuation with the released
 * marker.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import sun.misc.Unsafe;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class JobHolder extends AbstractHolder {
    public transient Continuation owner;

    public final CoroutineContext context;

    public JobHolder(Continuation continuation) {
        // A null continuation gives a null context, and getContext then throws
        // NullPointerException.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public final void release() {
        CancellableContinuation cancellable;
        Continuation continuation = this.owner;
        if (continuation != null && continuation != this) {
            CoroutineContext.Element currentValue = getContext().get(MiscHelper.KIND_2);
            currentValue.getClass();
            ContinuationInterceptor dispatcher = (ContinuationInterceptor) currentValue;
            DispatchedContinuation cont = (DispatchedContinuation) continuation;
            Unsafe unsafe;
            long offset;
            // Spin while the slot still holds the transient marker.
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchedContinuation.offset;
            } while (unsafe.getObjectVolatile(cont, offset) == ModifierTranslate.UNDECIDED);
            // The state is read again after the spin, so the type test sees a value that is no
            // longer the undecided marker.
            Object state = unsafe.getObjectVolatile(cont, offset);
            if (state instanceof CancellableContinuation) {
                cancellable = (CancellableContinuation) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.cancel();
            }
        }
        this.owner = Markers.RELEASED;
    }

    public JobHolder(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }
}
