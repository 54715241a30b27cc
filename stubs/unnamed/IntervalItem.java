package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for Compose foundation's PagerIntervalContent as SlotTableHolder (the pager's interval
 * content) builds it: every page shares the key function and the page composable.
 */
public final class IntervalItem implements LazyLayoutIntervalContent.Interval {
    public final Function1 key;
    public final ComposeFunction4 item;

    public IntervalItem(Function1 key, ComposeFunction4 item) {
        this.key = key;
        this.item = item;
    }

    @Override
    public Function1 getKey() {
        return this.key;
    }
}
