/*
 * Lazy layout content made of one interval: count items that share a key factory and a content
 * function. getIntervals returns that list, which is built once in the constructor.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.MutableIntervalList;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

import kotlin.jvm.functions.Function1;

public final class SlotTableHolder extends LazyLayoutIntervalContent {
    public final MutableIntervalList slots;

    public SlotTableHolder(ComposeFunction4 content, Function1 keyFactory, int count) {
        MutableIntervalList list = new MutableIntervalList();
        IntervalItem item = new IntervalItem(keyFactory, content);
        // All count items share this single IntervalItem, so each one is keyed and drawn by the
        // same two functions.
        list.addInterval(count, item);
        this.slots = list;
    }

    @Override
    public final MutableIntervalList getIntervals() {
        return this.slots;
    }
}
