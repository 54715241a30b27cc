/*
 * Persistent-map builder whose public map methods accept only LocalKey keys and ValueProvider
 * values. A lookup or removal with any other key type returns false, null or the supplied default
 * and never casts. build returns the previously built map when the root node is the same object,
 * and otherwise builds a new one.
 */
package unnamed;

public final class KeyedMap extends TrieMapBuilder {
    public ComposeNodeRef cached;

    public KeyedMap(PersistentHashMap2 persistentHashMap2) {
        super(persistentHashMap2);
    }

    @Override
    public final PersistentHashMap2 build() {
        return buildNode();
    }

    @Override
    public final ComposeNodeRef buildNode() {
        ComposeNodeRef composeNodeRef;
        // The root is compared by identity. An unchanged root means the cached map still matches,
        // so it is returned as is.
        if (this.currentNode == this.cached.root) {
            composeNodeRef = this.cached;
        } else {
            // The root has changed: take a new ownership token and wrap the current root and size
            // in a new map, which becomes the cache.
            this.ownership = new AppHelper((byte) 16);
            composeNodeRef = new ComposeNodeRef(this.currentNode, getSize());
        }
        this.cached = composeNodeRef;
        return composeNodeRef;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof LocalKey) {
            return super.containsKey((LocalKey) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof ValueProvider) {
            return super.containsValue((ValueProvider) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof LocalKey) {
            return (ValueProvider) super.get((LocalKey) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A key of the wrong type returns the given default unchanged, without a lookup.
        if (!(obj instanceof LocalKey)) {
            return obj2;
        }
        return (ValueProvider) super.getOrDefault((LocalKey) obj, (ValueProvider) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof LocalKey) {
            return (ValueProvider) super.remove((LocalKey) obj);
        }
        return null;
    }
}
