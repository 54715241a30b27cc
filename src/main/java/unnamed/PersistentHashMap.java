/*
 * An immutable hash map backed by a TrieNode root and a cached size. Lookups, containment checks
 * and put all hash the key, with null hashing to 0, and start the trie walk at shift 0. put wraps
 * whatever node the trie returns in a new map, or returns the same instance when the trie reports
 * no change. equals takes a node-by-node path against other trie-backed maps and uses the generic
 * map comparison for anything else.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class PersistentHashMap extends AbstractImmutableMap implements PersistentMapContract {
    /**
     * A shared empty instance: the empty trie with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);
    public final TrieNode root;
    public final int size;

    public PersistentHashMap(TrieNode root, int size) {
        root.getClass();
        this.root = root;
        // size is stored as given and is not counted from the trie, so callers must pass the true
        // entry count.
        this.size = size;
    }

    @Override
    public final Set getEntries() {
        // Both views are MapView over this map. The byte selects entries (0) or keys (1).
        return new MapView(this, (byte)0);
    }

    @Override
    public final PersistentMapContract putEntry(Object key, ImmutableList value) {
        return put(key, value);
    }

    @Override
    public final Set getKeys() {
        return new MapView(this, (byte)1);
    }

    @Override
    public final boolean containsKey(Object key) {
        int intValue;
        if (key != null) {
            intValue = key.hashCode();
        } else {
            intValue = 0;
        }
        return this.root.containsKey(intValue, 0, key);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Map) {
            Map map = (Map) other;
            int otherSize = map.size();
            // Maps of different sizes can't be equal, so this check comes before any entry
            // comparison.
            if (this.size == otherSize) {
                boolean linked = map instanceof LinkedPersistentMap;
                TrieNode root = this.root;
                if (linked) {
                    // A linked map is compared through the trie of its backing hash map, using a
                    // ValueComparator of its own kind.
                    return root.equalsNode(((LinkedPersistentMap) other).backingMap.root, new ValueComparator((byte) 5));
                }
                if (!(map instanceof LinkedPersistentMapBuilder)) {
                    if (map instanceof PersistentHashMap) {
                        return root.equalsNode(((PersistentHashMap) other).root, new ValueComparator((byte) 6));
                    }
                    if (map instanceof PersistentHashMapBuilder) {
                        return root.equalsNode(((PersistentHashMapBuilder) other).root, new ValueComparator((byte) 7));
                    }
                    // Any other Map of equal size goes through the inherited entry-by-entry
                    // comparison.
                    return super.equals(other);
                }
                // A LinkedPersistentMapBuilder of equal size uses the generic entry comparison.
                return super.equals(other);
            }
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        int intValue;
        if (key != null) {
            intValue = key.hashCode();
        } else {
            intValue = 0;
        }
        return this.root.get(intValue, 0, key);
    }

    public final PersistentHashMap put(Object key, Object value) {
        int intValue;
        if (key != null) {
            intValue = key.hashCode();
        } else {
            intValue = 0;
        }
        ModificationResult result = this.root.put(intValue, 0, key, value);
        // A null result means the trie reports no change, so this map is returned as is.
        if (result == null) {
            return this;
        }
        // The size grows by one only when sizeIncreased is set, so 3 becomes 4; otherwise it stays
        // 3.
        return new PersistentHashMap((TrieNode) result.node, this.size + (result.sizeIncreased ? 1 : 0));
    }
}
