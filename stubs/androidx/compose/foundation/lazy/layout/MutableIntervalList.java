// Stand-in for Compose Foundation's androidx.compose.foundation.lazy.layout.MutableIntervalList
// (Compose cannot be had here; see README "Stand-ins"): intervals appended in DSL order, an item's
// interval found by binary search.
package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;

public final class MutableIntervalList<T> implements IntervalList<T> {
    private final ArrayList<Interval<T>> intervals = new ArrayList<>();
    private int size;

    @Override
    public int getSize() {
        return size;
    }

    /** Appends size items that share value; an empty interval adds nothing. */
    public void addInterval(int size, T value) {
        if (size < 0) {
            throw new IllegalArgumentException("size should be >=0, but was " + size);
        }
        if (size == 0) {
            return;
        }
        intervals.add(new Interval<>(this.size, size, value));
        this.size += size;
    }

    @Override
    public Interval<T> get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        int low = 0;
        int high = intervals.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (intervals.get(mid).getStartIndex() <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return intervals.get(low);
    }
}
