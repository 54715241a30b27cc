package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * STAND-IN: Compose foundation's lazy list measure result (its layout info), as TextDefaults makes
 * the empty one: the values it was made with, in the code's order.
 */
public final class LayoutInfo {
    public final Object firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    /**
     * Unlike Compose's LazyListMeasureResult, which implements LazyListLayoutInfo and
     * MeasureResult by handing width, height and placement to measureResult, this stub implements
     * neither interface, so it only holds these values and cannot be measured, placed or read as
     * layout info.
     */
    public final MeasureResult measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final CoroutineScope coroutineScope;
    public final Density density;
    public final long childConstraints;
    public final int beforeContentPadding;
    public final List visibleItemsInfo;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final Orientation orientation;
    public final int afterContentPadding;
    public final int mainAxisItemSpacing;

    public LayoutInfo(Object firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll,
            MeasureResult measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope coroutineScope, Density density,
            long childConstraints, int beforeContentPadding, List visibleItemsInfo, int viewportStartOffset, int viewportEndOffset,
            int totalItemsCount, Orientation orientation, int afterContentPadding, int mainAxisItemSpacing) {
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.beforeContentPadding = beforeContentPadding;
        this.visibleItemsInfo = visibleItemsInfo;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }
}
