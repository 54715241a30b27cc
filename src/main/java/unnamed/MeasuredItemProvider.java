package unnamed;

import java.util.List;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Measures lazy-list items at an index with given constraints, adding the list's padding, offset
 * and item animator.
 */
public final class MeasuredItemProvider extends ByteOutput
{
    public final LazyMeasureScope measureScope;
    public final ListState listState;
    public final int beforePadding;
    public final int afterPadding;
    public final long visualOffset;
    public final LazyItemProvider itemProvider;
    public final LazyMeasureScope scope;
    public final int spacing;
    
    public MeasuredItemProvider(final LazyItemProvider itemProvider, final LazyMeasureScope measureScope, final int spacing, final ListState listState, final int beforePadding, final int afterPadding, final long visualOffset) {
        super((byte)2);
        this.measureScope = measureScope;
        this.listState = listState;
        this.beforePadding = beforePadding;
        this.afterPadding = afterPadding;
        this.visualOffset = visualOffset;
        this.itemProvider = itemProvider;
        this.scope = measureScope;
        this.spacing = spacing;
    }
    
    public final PlaceableItem measureItem(final int n, final int n2, final int n3, final int n4, final long n5) {
        final LazyItemProvider f = this.itemProvider;
        final Object key = f.getKey(n);
        final Object contentType = f.content.getContentType(n);
        final List placeables = this.measurePlaceables(this.scope, n, n5);
        int n6;
        // The item's size is taken from whichever axis the constraints fix, width first.
        // Constraints fixing neither axis throw IllegalArgumentException.
        if (Constraints.hasFixedWidth(n5)) {
            n6 = Constraints.minWidth(n5);
        }
        else {
            if (!Constraints.hasFixedHeight(n5)) {
                ThrowHelpers.throwIllegalArgument("does not have fixed height");
            }
            n6 = Constraints.minHeight(n5);
        }
        final LayoutDirection layoutDirection = this.measureScope.layoutScope.getLayoutDirection();
        final ItemAnimator animator = this.listState.itemAnimator;
        return new PlaceableItem(n, key, n6, n4, layoutDirection, this.beforePadding, this.afterPadding, placeables, this.visualOffset, contentType, animator, n5, n2, n3);
    }
    
    @Override
    public final MeasuredItem createItem(final int n, final int n2, final int n3, final long n4) {
        // The list's spacing is passed through as each item's spacing.
        return this.measureItem(n, n2, n3, this.spacing, n4);
    }
}
