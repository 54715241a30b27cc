// Stand-in for Compose Foundation's androidx.compose.foundation.lazy.layout.IntervalList (Compose
// cannot be had here; see README "Stand-ins"): the items of a lazy layout as consecutive intervals,
// each a count of items sharing one value (the DSL call that added them).
package androidx.compose.foundation.lazy.layout;

public interface IntervalList<T> {
    int getSize();

    /** The interval holding the item at index (0 <= index < getSize()). */
    Interval<T> get(int index);

    /** One interval: its first item's index, its item count and its value. */
    final class Interval<T> {
        private final int startIndex;
        private final int size;
        private final T value;

        public Interval(int startIndex, int size, T value) {
            if (startIndex < 0) {
                throw new IllegalArgumentException("startIndex should be >= 0, but was " + startIndex);
            }
            if (size <= 0) {
                throw new IllegalArgumentException("size should be > 0, but was " + size);
            }
            this.startIndex = startIndex;
            this.size = size;
            this.value = value;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getSize() {
            return size;
        }

        public T getValue() {
            return value;
        }
    }
}
