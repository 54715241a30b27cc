/*
 * A read-only collection view over a zw3 map, whose membership, size and iteration all come from
 * that map. contains asks map.containsKey, d returns map.s, and iterator builds a tx3 from
 * defaultKey and the map. EMPTY uses ic3.y for both defaults and zw3.t as its map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ImmutableMapView extends g5 implements fg2, Collection, zp2 {
    public final Object defaultKey;
    public final Object defaultValue;
    public final zw3 map;
    public static final ImmutableMapView EMPTY;

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final int d() {
        return this.map.s;
    }

    @Override
    public final Iterator iterator() {
        return new tx3(this.defaultKey, this.map, (byte) 2);
    }

    static {
        ic3 end = ic3.y;
        ImmutableMapView empty = new ImmutableMapView(end, end, zw3.t);
        EMPTY = empty;
    }

    public ImmutableMapView(Object defaultKey, Object defaultValue, zw3 map) {
        super();
        this.defaultKey = defaultKey;
        this.defaultValue = defaultValue;
        this.map = map;
    }
}
