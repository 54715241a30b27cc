/*
 * Iterates ints from first to last inclusive, moving by step, with either a positive or a negative
 * step. The constructor decides whether the range is empty, and nextInt stops once the cursor
 * equals last. Because the check is for equality, last must be reachable from first in whole
 * steps.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableIterator;
import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, KMutableIterator
{
    public final int step;
    public final int last;
    public boolean hasMore;
    public int cursor;
    
    public IntProgressionIterator(final int first, final int last, final int step) {
        this.step = step;
        this.last = last;
        // For example, first=5, last=1, step=-2 is non-empty and yields 5, 3, 1. The range
        // first=1, last=0 with step 1 is empty.
        final boolean hasMore = (step > 0) ? (first <= last) : (first >= last);
        this.hasMore = hasMore;
        int cursor;
        if (hasMore) {
            cursor = first;
        }
        else {
            // For an empty range the cursor sits on last with hasMore false, so nextInt throws
            // NoSuchElement on its first call.
            cursor = last;
        }
        this.cursor = cursor;
    }
    
    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        return nextInt();
    }
    
    public final int nextInt() {
        final int cursor = this.cursor;
        // Reaching last returns it once and clears hasMore. For example, 1..5 with step 2 yields
        // 1, 3, 5 and then ends.
        if (cursor == this.last) {
            if (!this.hasMore) {
                ErrorLog.throwNoSuchElement();
                return 0;
            }
            this.hasMore = false;
        }
        else {
            this.cursor = this.step + cursor;
        }
        return cursor;
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
