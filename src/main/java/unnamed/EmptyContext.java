/*
 * Provides one shared empty coroutine context: adding to it yields the other context, get finds
 * nothing, and fold returns the initial value without calling the operation.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContext implements CoroutineContext, Serializable {

    public static final EmptyContext INSTANCE;
    static {
        INSTANCE = new EmptyContext();
    }

    /**
     * Deserialization returns the shared INSTANCE, so a serialization round-trip keeps a single
     * instance.
     */
    private final Object readResolve() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext other) {
        // getClass() throws NullPointerException on a null argument; otherwise the other context
        // comes back unchanged.
        other.getClass();
        return other;
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        return initial;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        key.getClass();
        return this;
    }
}
