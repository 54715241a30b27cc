/*
 * A key type with no state: every instance equals every other, and all of them share one hash
 * derived from the class object.
 */
package unnamed;

import java.util.Arrays;

public final class SingletonKey implements KeyMarker {
    public SingletonKey() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}
