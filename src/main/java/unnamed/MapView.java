/*
 * Set view over a MapState's backing map: kind 0 exposes its entries and any other value its keys,
 * and each iterator comes from a MapIterator of the same kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSetView implements CollectionMarker {
    // 0: view of the entries, otherwise view of the keys
    public final byte kind;
    public final MapState map;

    public MapView(MapState map, byte kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Non-entries are rejected; an entry counts as contained only as
                // MapEntryUtils.containsEntry judges it against the map.
                return !(obj instanceof Map.Entry) ? false : MapEntryUtils.containsEntry(this.map, (Map.Entry) obj);
            default:
                return this.map.backingMap.containsKey(obj);
        }
    }

    @Override // unnamed.AbstractSetView
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views report the map's size, since a map has exactly one entry per key.
                return this.map.backingMap.size();
            default:
                return this.map.backingMap.size();
        }
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapIterator(this.map, (byte) 0);
            default:
                return new MapIterator(this.map, (byte) 1);
        }
    }
}
