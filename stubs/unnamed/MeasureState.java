package unnamed;

import androidx.compose.ui.unit.Constraints;

/**
 * STAND-IN for Compose Foundation's lazy grid measuring state (the grid's slots across the cross
 * axis): computeOffset(startSlot, span) gives the constraints of an item covering span slots from
 * startSlot, its cross-axis size fixed to those slots and the spacing between them.
 */
public final class MeasureState {
    public final SlotTable slots;
    /** Cross-axis size of each slot, in pixels. */
    public final int[] slotSizes;
    public final int spacing;
    public final boolean vertical;

    public MeasureState(SlotTable slots, int[] slotSizes, int spacing, boolean vertical) {
        this.slots = slots;
        this.slotSizes = slotSizes;
        this.spacing = spacing;
        this.vertical = vertical;
    }

    public long computeOffset(int startSlot, int span) {
        int size = 0;
        int end = Math.min(startSlot + span, this.slotSizes.length);
        for (int i = startSlot; i < end; i++) {
            size += this.slotSizes[i];
        }
        size = Math.max(0, size + this.spacing * (span - 1));
        return this.vertical ? Constraints.fixedWidth(size) : Constraints.fixedHeight(size);
    }
}
