/*
 * Iterates a rs4 map through a wrapped iterator, reading one entry ahead: nextEntry is the pending
 * entry and lastReturned the one most recently handed out. mode 0 yields bw4 objects built over
 * this iterator, mode 1 yields keys and any other mode yields values. remove deletes
 * lastReturned's key through the map, guarded by a modification count read from map.c().d.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, MutableIteratorMarker {
    public final byte mode;
    public final rs4 map;
    public final Iterator iterator;
    public Map.Entry lastReturned;
    public Map.Entry nextEntry;
    public int expectedModCount;

    public MapEntryIterator(rs4 map, Iterator iterator, byte mode) {
        this.mode = mode;
        this.map = map;
        this.iterator = iterator;
        // The count snapshot and the first prefetch must come before any hasNext, which only tests
        // nextEntry.
        this.expectedModCount = map.c().d;
        this.advance();
    }

    public final void advance() {
        this.lastReturned = this.nextEntry;
        Iterator source = this.iterator;
        this.nextEntry = source.hasNext() ? ((Map.Entry) source.next()) : null;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                // mode 0 advances first, so lastReturned is already the entry being returned when
                // bw4 is built. An empty lookahead leaves it null and throws.
                this.advance();
                if (this.lastReturned == null) {
                    throw new IllegalStateException();
                }
                return new bw4(this);
            }
            case 1: {
                Map.Entry entry = this.nextEntry;
                if (entry == null) {
                    throw new IllegalStateException();
                }
                this.advance();
                return entry.getKey();
            }
            default: {
                Map.Entry entry = this.nextEntry;
                if (entry == null) {
                    throw new IllegalStateException();
                }
                this.advance();
                return entry.getValue();
            }
        }
    }

    @Override
    public final void remove() {
        rs4 target = this.map;
        if (target.c().d == this.expectedModCount) {
            Map.Entry last = this.lastReturned;
            if (last == null) {
                throw new IllegalStateException();
            }
            target.remove(last.getKey());
            // Clearing lastReturned makes a second remove without next throw. The count is re-read
            // because this removal changed it.
            this.lastReturned = null;
            this.expectedModCount = target.c().d;
            return;
        }
        // the map was modified outside this iterator
        Logger2.a();
    }
}
