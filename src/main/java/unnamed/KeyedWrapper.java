/*
 * Wraps a Function1 key as a KeyedValue: two wrappers are equal when ComposeUtils.objectsEqual
 * accepts their keys, and hashCode is the key's own, so key must not be null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedWrapper implements KeyedValue {

    public final Function1 key;

    public KeyedWrapper(Function1 key) {
        this.key = key;
    }

    @Override
    public final Function1 getKey() {
        return key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyedWrapper) {
            Function1 key = ((KeyedValue) obj).getKey();
            return ComposeUtils.objectsEqual(this.key, key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }


}
