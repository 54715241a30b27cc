// Stand-in for Compose Foundation's androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
// (Compose cannot be had here; see README "Stand-ins"): the content a lazy DSL block built, as
// intervals; an item's key and content type come from its interval's key and type functions,
// called with the item's index inside its interval.
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public abstract class LazyLayoutIntervalContent<I extends LazyLayoutIntervalContent.Interval> {
    public abstract IntervalList<I> getIntervals();

    public final int getItemCount() {
        return getIntervals().getSize();
    }

    /** The interval's key for the item, or a key made from the index when it gives none. */
    public final Object getKey(int index) {
        IntervalList.Interval<I> interval = getIntervals().get(index);
        Function1 key = interval.getValue().getKey();
        Object value = key == null ? null : key.invoke(index - interval.getStartIndex());
        return value != null ? value : new DefaultKey(index);
    }

    public final Object getContentType(int index) {
        IntervalList.Interval<I> interval = getIntervals().get(index);
        return interval.getValue().getType().invoke(index - interval.getStartIndex());
    }

    /** One DSL call's items: their key function (null: keys from the index) and type function. */
    public interface Interval {
        default Function1 getKey() {
            return null;
        }

        default Function1 getType() {
            return index -> null;
        }
    }

    /** The key of an item whose interval gives none: its index. */
    private record DefaultKey(int index) {
    }
}
