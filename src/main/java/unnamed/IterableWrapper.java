/*
 * Adapts either an Iterable or an already built Iterator to IterableSource, chosen by a type byte
 * fixed at construction.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements IterableSource {
    public final byte kind;
    public final Object source;

    public IterableWrapper(Object collection, byte collectionType) {
        this.kind = collectionType;
        this.source = collection;
    }

    @Override
    public final Iterator iterator() {
        byte type = this.kind;
        Object collection = this.source;
        // Kind 0 asks the Iterable for a fresh iterator on each call. Any other kind returns the
        // same stored Iterator every time, so all callers share its position.
        switch (type) {
            case 0:
                return ((Iterable) collection).iterator();
            default:
                return (Iterator) collection;
        }
    }
}
