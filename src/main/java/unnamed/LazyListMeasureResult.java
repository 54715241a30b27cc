/*
 * Carries the result of one lazy-list measure pass: the visible, before and after items, sizes,
 * limits and scroll state. Every MeasureResult method is delegated to the wrapped measureResult.
 * applyScrollDelta lets a small scroll reuse this result: it shifts each item in place and returns
 * a copy with an updated offset and fraction, or returns null when the delta cannot be absorbed.
 * The eleven-argument constructor builds a result with no items, Horizontal orientation and no
 * scroll.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Density;

public final class LazyListMeasureResult implements MeasureResult
{
    public final List visibleItems;
    public final int itemSize;
    public final int spacing;
    public final int totalItemsCount;
    public final Orientation orientation;
    /**
     * firstItemLimit and lastItemLimit bound how far the first and last visible items may move in
     * applyScrollDelta.
     */
    public final int firstItemLimit;
    public final int lastItemLimit;
    public final int beforePadding;
    public final VisibleItem firstVisibleItem;
    public final VisibleItem secondVisibleItem;
    /**
     * The scroll position's fraction of one item step; applyScrollDelta only accepts results that
     * keep it strictly between -0.5 and 0.5.
     */
    public final float scrollBackAmount;
    /**
     * Pixel offset of the scroll within the first item's step; it must stay in [0, itemSize +
     * spacing).
     */
    public final int firstItemOffset;
    public final boolean canScrollBackward;
    public final AchievementManager manager;
    public final MeasureResult measureResult;
    public final boolean remeasureNeeded;
    public final List beforeItems;
    public final List afterItems;
    public final Provider scope;
    public final Density displayMetrics;
    public final long childConstraints;
    
    public LazyListMeasureResult(final List visibleItems, final int itemSize, final int spacing, final int totalItemsCount, final Orientation orientation, final int firstItemLimit, final int lastItemLimit, final int beforePadding, final VisibleItem firstVisibleItem, final VisibleItem secondVisibleItem, final float scrollBackAmount, final int firstItemOffset, final boolean canScrollBackward, final AchievementManager manager, final MeasureResult measureResult, final boolean remeasureNeeded, final List beforeItems, final List afterItems, final Provider scope, final Density displayMetrics, final long childConstraints) {
        this.visibleItems = visibleItems;
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.firstItemLimit = firstItemLimit;
        this.lastItemLimit = lastItemLimit;
        this.beforePadding = beforePadding;
        this.firstVisibleItem = firstVisibleItem;
        this.secondVisibleItem = secondVisibleItem;
        this.scrollBackAmount = scrollBackAmount;
        this.firstItemOffset = firstItemOffset;
        this.canScrollBackward = canScrollBackward;
        this.manager = manager;
        this.measureResult = measureResult;
        this.remeasureNeeded = remeasureNeeded;
        this.beforeItems = beforeItems;
        this.afterItems = afterItems;
        this.scope = scope;
        this.displayMetrics = displayMetrics;
        this.childConstraints = childConstraints;
    }
    
    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }
    
    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
    
    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }
    
    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }
    
    @Override
    public final Function2 getPlacementScope() {
        return this.measureResult.getPlacementScope();
    }
    
    @Override
    public final Function1 getOverscrollEffect() {
        return this.measureResult.getOverscrollEffect();
    }
    
    @Override
    public final Function1 getOuterScope() {
        return this.measureResult.getOuterScope();
    }
    
    /** Returns a copy shifted by the given delta, or null when a full remeasure is needed. */
    public final LazyListMeasureResult applyScrollDelta(final int n) {
        // One item step; for example, itemSize 40 and spacing 8 give 48.
        final int n2 = this.itemSize + this.spacing;
        if (!this.remeasureNeeded) {
            final List items = this.visibleItems;
            if (!items.isEmpty() && this.firstVisibleItem != null) {
                // The new offset must stay inside one step. With offset 10 and step 48, a delta of
                // 5 gives 5 and passes, while a delta of 12 gives -2 and returns null.
                final int l = this.firstItemOffset - n;
                if (l >= 0 && l < n2) {
                    // A zero step gives a fraction of 0 instead of dividing by zero.
                    final float n3 = n2 != 0 ? (float)n / n2 : 0.0f;
                    final float k = this.scrollBackAmount - n3;
                    if (this.secondVisibleItem != null && !(k >= 0.5f) && !(k <= -0.5f)) {
                        final VisibleItem first = (VisibleItem)CollectionUtils.first(items);
                        final VisibleItem last = (VisibleItem)CollectionUtils.last(items);
                        final int g = this.lastItemLimit;
                        final int f = this.firstItemLimit;
                        // The delta must be smaller than the room left between the first and last
                        // items and their limits. Example for a forward delta: f=100 and
                        // first.offset=60 leave 40, g=500 and last.offset=480 leave 20, so a delta
                        // of 15 passes and 25 fails.
                        if (n < 0 ? Math.min(first.offset + n2 - f, last.offset + n2 - g) > -n : Math.min(f - first.offset, g - last.offset) > n) {
                            // Items are shifted in place. The copy shares these lists with this
                            // result, so this result's items move as well.
                            for (int size = items.size(), i = 0; i < size; ++i) {
                                ((VisibleItem)items.get(i)).shift(n);
                            }
                            final List q = this.beforeItems;
                            for (int size2 = q.size(), j = 0; j < size2; ++j) {
                                ((VisibleItem)q.get(j)).shift(n);
                            }
                            final List r = this.afterItems;
                            for (int size3 = r.size(), k2 = 0; k2 < size3; ++k2) {
                                ((VisibleItem)r.get(k2)).shift(n);
                            }
                            // Once a positive delta is applied, backward scrolling stays possible
                            // in the copy.
                            final boolean b2 = this.canScrollBackward || n > 0;
                            return new LazyListMeasureResult(this.visibleItems, this.itemSize, this.spacing, this.totalItemsCount, this.orientation, this.firstItemLimit, this.lastItemLimit, this.beforePadding, this.firstVisibleItem, this.secondVisibleItem, k, l, b2, this.manager, this.measureResult, this.remeasureNeeded, this.beforeItems, this.afterItems, this.scope, this.displayMetrics, this.childConstraints);
                        }
                    }
                }
            }
        }
        return null;
    }
    
    public final long packedSize() {
        // Width in the high 32 bits and height in the low 32 bits. For example, width 3 and height
        // 2 pack to 0x0000000300000002.
        final MeasureResult result = this.measureResult;
        return (long)result.getWidth() << 32 | ((long)result.getHeight() & 0xFFFFFFFFL);
    }
    
    public LazyListMeasureResult(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final AchievementManager achievementManager, final MeasureResult measureResult, final Provider provider, final Density displayMetricsHolder, final long n7) {
        // With an empty visibleItems list, applyScrollDelta on this result always returns null.
        this(EmptyList.INSTANCE, n, n2, n3, Orientation.Horizontal, n4, n5, n6, null, null, 0.0f, 0, false, achievementManager, measureResult, false, EmptyList.INSTANCE, EmptyList.INSTANCE, provider, displayMetricsHolder, n7);
    }
}
