package unnamed;

/**
 * STAND-IN for Kotlin's AbstractList as ArrayIterator (kind 0) reads it: a list read by index
 * (e.g. a view over an int array).
 */
public interface IndexedSource {
    int size();

    Object get(int index);
}
