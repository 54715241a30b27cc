package unnamed;

import kotlin.jvm.functions.Function1;

public final class SlotTableHolder extends ColorUtils {
    public final IntervalList slots;

    public SlotTableHolder(ComposeFunction4 content, Function1 keyFactory, int count) {
        IntervalList list = new IntervalList();
        IntervalItem item = new IntervalItem(keyFactory, content);
        list.add(count, item);
        this.slots = list;
    }

    @Override
    public final IntervalList getSlots() {
        return this.slots;
    }
}
