package unnamed;

import java.util.Arrays;

/**
 * STAND-IN for Kotlin's ListBuilder as ArrayIterator (kind 1) reads it: the elements in an array,
 * the number in use, and the check made before each read.
 */
public final class ElementList {
    public Object[] elements;
    public int size;

    public ElementList(Object... elements) {
        this.elements = Arrays.copyOf(elements, elements.length);
        this.size = elements.length;
    }

    /** A list read while it holds more elements than its array fails here. */
    public void checkAccess() {
        if (this.size > this.elements.length) {
            throw new java.util.ConcurrentModificationException();
        }
    }
}
