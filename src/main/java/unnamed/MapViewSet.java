/*
 * Presents a TrieMapBuilder as a live set: kind 0 as its entries, any other kind as its keys.
 * Lookups and removals go straight to the map, and clear empties the whole map, while adding
 * through the view is refused in both modes. The set's size is the map's size.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends MutableSetBase {
    public final byte kind;
    public final TrieMapBuilder map;

    public MapViewSet(TrieMapBuilder trieMapBuilder, byte kind) {
        super(0);
        this.kind = kind;
        this.map = trieMapBuilder;
    }

    /**
     * Both views throw UnsupportedOperationException; new mappings must be added on the map
     * itself.
     */
    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                TrieMapBuilder trieMapBuilder = this.map;
                Object current = trieMapBuilder.get(key);
                // A non-null mapped value must equal the entry's value; a null one matches only an
                // entry with a null value whose key is present, so a missing key and a key mapped
                // to null are told apart.
                if (current != null) {
                    return current.equals(entry.getValue());
                }
                if (entry.getValue() == null && trieMapBuilder.containsKey(entry.getKey())) {
                    return true;
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        TrieMapBuilder trieMapBuilder = this.map;
        switch (b) {
            case 0:
                return new EntryIterator(trieMapBuilder);
            default:
                // The key iterator walks the map through a SegmentLayout given eight fresh
                // NodeIterators, one per slot of this array.
                NodeIterator[] nodeIterators = new NodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    nodeIterators[i] = new ArrayPairIterator((byte) 1);
                }
                return new SegmentLayout(trieMapBuilder, nodeIterators);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte b = this.kind;
        boolean z = false;
        switch (b) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Removes the mapping only if the key currently maps to this value, and
                    // reports whether it did.
                    return this.map.remove(key, value);
                }
                return false;
            default:
                TrieMapBuilder trieMapBuilder = this.map;
                // Testing containsKey first makes the result true for a key mapped to null, which
                // a null return from remove could not tell apart from a missing key.
                if (trieMapBuilder.containsKey(obj)) {
                    trieMapBuilder.remove(obj);
                    z = true;
                }
                return z;
        }
    }
}
