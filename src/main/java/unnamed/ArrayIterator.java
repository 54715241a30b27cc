/*
 * Iterates one of two kinds of source, chosen by the constructor and kept in tag: an IndexedSource
 * read through size() and get(), or an ElementList whose backing array is read directly after
 * checkAccess(). For tag 0, position is the next index to read. For tag 1, it is the index last
 * returned. So the two branches of hasNext() and next() test different bounds.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class ArrayIterator implements Iterator {
    public final byte tag;
    public final Object source;
    public int position;

    /**
     * Tag 0 starts at index 0, the first element to be returned.
     */
    public ArrayIterator(IndexedSource data) {
        this.tag = (byte) 0;
        this.source = data;
        this.position = 0;
    }

    /** The form ClefChooserViewModel calls (kind 0). */
    public ArrayIterator(IndexedSource data, byte kind) {
        this(data);
    }

    @Override
    public final boolean hasNext() {
        byte tag = this.tag;
        boolean z = false;
        Object source = this.source;
        switch (tag) {
            case 0:
                IndexedSource indexed = (IndexedSource) source;
                if (this.position < indexed.size()) {
                    z = true;
                }
                return z;
            default:
                ElementList list = (ElementList) source;
                list.checkAccess();
                // Position begins at -1, so with size 3 the reads go to 0, 1 and 2, and then 2 + 1
                // < 3 fails.
                if (this.position + 1 < list.size) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final Object next() {
        byte tag = this.tag;
        Object obj = null;
        Object source = this.source;
        switch (tag) {
            case 0:
                IndexedSource indexed = (IndexedSource) source;
                int i = this.position;
                int r = indexed.size();
                int i2 = i + 1;
                if (i < r) {
                    this.position = i2;
                    // Position is advanced before the read, so get() receives the old position.
                    obj = indexed.get(i2 - 1);
                } else {
                    ResolveContext.raise(HashCombiner.concat(new StringBuilder(String.valueOf(i).length() + 21), "Out of bounds index: ", i));
                }
                return obj;
            default:
                ElementList list = (ElementList) source;
                list.checkAccess();
                if (hasNext()) {
                    // Advances first, then reads the array slot it now points at.
                    int i3 = this.position + 1;
                    this.position = i3;
                    obj = list.elements[i3];
                } else {
                    SignalProvider.noElement();
                }
                return obj;
        }
    }

    public ArrayIterator(ElementList elementList) {
        this.tag = (byte) 1;
        Objects.requireNonNull(elementList);
        this.source = elementList;
        this.position = -1;
    }
}
