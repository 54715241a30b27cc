package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Equality, hash and text all come from store alone.
 */
public final class WrappedValue {

    public static final t02 defaultFactory;
    public static final WrappedValue empty;
    public final iz5 store;

    static {
        defaultFactory = new t02((byte) 18);
        List list = Collections.EMPTY_LIST;
        empty = new WrappedValue(new iz5());
    }

    public WrappedValue(iz5 store) {
        super();
        this.store = store;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof WrappedValue) {
            return ((WrappedValue) other).store.equals(this.store);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The bitwise complement of the store's hash still agrees with equals, which compares
        // stores.
        return ~this.store.hashCode();
    }

    @Override
    public final String toString() {
        return this.store.toString();
    }
}
