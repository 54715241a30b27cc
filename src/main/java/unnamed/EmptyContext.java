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
     * Deserialization yields the shared INSTANCE, so it remains the only instance.
     */
    private final Object readResolve() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext combineWith(final CoroutineContext other) {
        // Combining with the empty context returns the other context unchanged. The getClass calls
        // throw on null arguments.
        other.getClass();
        return other;
    }

    @Override
    public final ContextElement lookup(final ContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object foldWith(final Function2 operation, final Object initial) {
        return initial;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final CoroutineContext withoutKey(final ContextKey key) {
        key.getClass();
        return this;
    }
}
