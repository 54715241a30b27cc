/*
 * Exposes a grid's scroll state through MeasureSource. resolve scrolls to an index through a
 * ScrollToIndexBlock at default priority. The getters derive plain numbers from the layout info
 * and scroll position: the viewport extent along the scroll axis, the span between the start and
 * end offsets, and a single float that combines item index and pixel offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollStateAdapter implements MeasureSource {
    public final GridScrollState this$0;

    public ScrollStateAdapter(GridScrollState state) {
        this.this$0 = state;
    }

    @Override
    public final Object resolve(int index, ScrollToIndexAction request) {
        StateSaver saver = GridScrollState.SAVER;
        GridScrollState state = this.this$0;
        state.getClass();
        ScrollToIndexBlock block = new ScrollToIndexBlock(state, index, null, (byte) 0);
        Object result = state.scroll(ScrollPriority.Default, block, request);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result that is not the suspension marker becomes Unit, so the caller sees either
        // Unit or COROUTINE_SUSPENDED.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public final int getMaxLines() {
        GridScrollState state;
        if (this.this$0.getLayoutInfo().orientation == Orientation.Vertical) {
            state = this.this$0;
            // viewportSize packs two ints into one long. Vertical grids use the low 32 bits, and
            // any other orientation uses the high 32.
            return (int) (state.getLayoutInfo().viewportSize() & 0xffffffffL);
        } else {
            state = this.this$0;
            return (int) (state.getLayoutInfo().viewportSize() >> 32);
        }
    }

    @Override
    public final float getElevation() {
        int s2 = this.this$0.scrollPosition.index.getIntValue();
        int s3 = this.this$0.scrollPosition.offset.getIntValue();
        boolean inside = this.this$0.canScrollForward();
        // Each item index counts 500, plus the pixel offset. Index 3 with offset 40 gives 1540, or
        // 1640 when the grid can still scroll forward.
        int elevationLevel = s2 * 500 + s3;
        if (inside) {
            return elevationLevel + 100.0f;
        }
        return elevationLevel;
    }

    @Override
    public final GridInfo getShape() {
        // Both dimensions are -1.
        return new GridInfo(-1, -1);
    }

    @Override
    public final int getColorRes() {
        GridScrollState DefaultItemThickness = this.this$0;
        // Returns endOffset minus startOffset, so a start of -20 and an end of 980 give 1000.
        return -DefaultItemThickness.getLayoutInfo().startOffset + DefaultItemThickness.getLayoutInfo().endOffset;
    }

    @Override
    public final float getAlpha() {
        int s2 = this.this$0.scrollPosition.index.getIntValue();
        int s3 = this.this$0.scrollPosition.offset.getIntValue();
        // The same index and offset sum as getElevation, but without the extra 100 for forward
        // scrolling.
        return (s2 * 500 + s3);
    }
}
