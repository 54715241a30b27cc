package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/** STAND-IN for Guava's sorted collection as its comparator check reads it (named ig2): its comparator (u). */
public final class ig2 extends AbstractCollection {
    public final Comparator u;
    private final Collection elements;

    public ig2(Comparator u, Collection elements) {
        this.u = u;
        this.elements = elements;
    }

    @Override
    public Iterator iterator() {
        return this.elements.iterator();
    }

    @Override
    public int size() {
        return this.elements.size();
    }
}
