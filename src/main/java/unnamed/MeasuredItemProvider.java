package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;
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
        final Object contentType = f.getContentType(n);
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

    /** The placeables of the item at an index, measured by the measure scope under the constraints. */
    private List measurePlaceables(final LazyMeasureScope scope, final int index, final long constraints) {
        return scope.measure(index, constraints);
    }

    /*
     * File-private holders for the Compose foundation internals this provider reads (nothing in the
     * program creates a MeasuredItemProvider): plain stand-ins with only the members used here.
     * ListState here is the lazy list's state (its item animator), not the custom program's
     * ListState.kt, which this nested name shadows in this file only.
     */

    /** STAND-IN for the lazy layout's measure scope: the layout's scope and each item's measurables. */
    static final class LazyMeasureScope {
        final MeasureScope layoutScope;
        final Function1<Integer, List<Measurable>> itemMeasurables;

        LazyMeasureScope(final MeasureScope layoutScope, final Function1<Integer, List<Measurable>> itemMeasurables) {
            this.layoutScope = layoutScope;
            this.itemMeasurables = itemMeasurables;
        }

        /** Measures each of the item's measurables under the constraints. */
        List<Placeable> measure(final int index, final long constraints) {
            final List<Placeable> placeables = new ArrayList<>();
            for (final Measurable measurable : this.itemMeasurables.invoke(index)) {
                placeables.add(measurable.measure(constraints));
            }
            return placeables;
        }
    }

    /** STAND-IN for the lazy list's state as read here: its item animator. */
    static final class ListState {
        final ItemAnimator itemAnimator = new ItemAnimator();
    }

    /** STAND-IN for the lazy layout's item animator: items are not animated. */
    static final class ItemAnimator {
    }

    /** STAND-IN for the lazy layout's measured item: its index and key. */
    interface MeasuredItem {
        int getIndex();

        Object getKey();
    }

    /** STAND-IN for a measured lazy grid item: the values it is measured with and its placeables. */
    static final class PlaceableItem implements MeasuredItem {
        final int index;
        final Object key;
        final int crossAxisSize;
        final int spacing;
        final LayoutDirection layoutDirection;
        final int beforePadding;
        final int afterPadding;
        final List placeables;
        final long visualOffset;
        final Object contentType;
        final ItemAnimator animator;
        final long constraints;
        final int lane;
        final int span;

        PlaceableItem(final int index, final Object key, final int crossAxisSize, final int spacing,
                final LayoutDirection layoutDirection, final int beforePadding, final int afterPadding,
                final List placeables, final long visualOffset, final Object contentType, final ItemAnimator animator,
                final long constraints, final int lane, final int span) {
            this.index = index;
            this.key = key;
            this.crossAxisSize = crossAxisSize;
            this.spacing = spacing;
            this.layoutDirection = layoutDirection;
            this.beforePadding = beforePadding;
            this.afterPadding = afterPadding;
            this.placeables = placeables;
            this.visualOffset = visualOffset;
            this.contentType = contentType;
            this.animator = animator;
            this.constraints = constraints;
            this.lane = lane;
            this.span = span;
        }

        @Override
        public int getIndex() {
            return this.index;
        }

        @Override
        public Object getKey() {
            return this.key;
        }
    }
}
