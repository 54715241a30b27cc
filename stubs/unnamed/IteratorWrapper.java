package unnamed;

import java.util.Iterator;

/**
 * STAND-IN for the scatter set wrapper's iterator (androidx.collection's MutableSetWrapper):
 * walks the set's elements, and remove takes the last one returned out of the set.
 */
public final class IteratorWrapper implements Iterator {
    public final Iterator iterator;

    public IteratorWrapper(ObjectListOwner owner) {
        this.iterator = owner.set.asMutableSet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }

    @Override
    public void remove() {
        this.iterator.remove();
    }
}
