package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An iterator over a list by index (kind 0: an IntArrayView's codes, from the first to the last).
 */
public final class IntArrayIterator implements Iterator<Object> {
    public final List<?> source;
    public final byte kind;
    public int index;

    public IntArrayIterator(List<?> source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.source.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.source.get(this.index++);
    }
}
