package unnamed;

import java.util.Comparator;

/**
 * STAND-IN: the library comparators R8 merged into one class (ScreenFactory kinds 4 and 5 sort a
 * service list with kinds 12 and 13). Elements that are Comparable keep their natural order.
 */
public final class TextStyleHolder implements Comparator {
    public final byte kind;

    public TextStyleHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return (a instanceof Comparable && b != null) ? ((Comparable) a).compareTo(b) : 0;
    }
}
