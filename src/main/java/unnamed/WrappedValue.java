/*
 * Wraps a DefaultValue, delegating equality and text to it. A shared empty instance and a
 * ScreenFactory-based default factory are created once at class load.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class WrappedValue {

    public static final kotlin.jvm.functions.Function0 defaultFactory;
    public static final WrappedValue empty;
    public final DefaultValue store;

    static {
        defaultFactory = new ScreenFactory((byte) 16);
        List list = Collections.EMPTY_LIST;
        empty = new WrappedValue(DefaultValue.INSTANCE);
    }

    public WrappedValue(DefaultValue store) {
        super();
        this.store = store;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof WrappedValue) {
            // Any argument that is not a WrappedValue, null included, is unequal. Otherwise
            // equality is that of the stores.
            return ((WrappedValue) other).store.equals(this.store);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The bitwise complement keeps equal stores at equal hashes. A store hash of 0 gives −1.
        return ~this.store.hashCode();
    }

    @Override
    public final String toString() {
        return this.store.toString();
    }
}
