package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for Compose Foundation's lazy grid span layout: how many slots a line has and how many
 * of them the item at an index spans (1 when the grid gives no span; never more than the line).
 */
public final class SlotTable {
    public final int count;
    /** index -> span, or null for one slot each. */
    public final Function1 spans;

    public SlotTable(int count, Function1 spans) {
        this.count = count;
        this.spans = spans;
    }

    public int spanOf(int index) {
        int span = this.spans == null ? 1 : ((Number) this.spans.invoke(index)).intValue();
        return Math.max(1, Math.min(span, this.count));
    }
}
