// Stand-in for Compose UI's androidx.compose.ui.layout.Placeable (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui.layout;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A measured child, ready to be placed. {@link #width}/{@link #height} are the measured size
 * coerced into the constraints it was measured under.
 */
public abstract class Placeable implements Measured {
    public int width;
    public int height;
    private int measuredWidth;
    private int measuredHeight;
    private long measurementConstraints = Constraints.create(0, Constraints.Infinity, 0, Constraints.Infinity);

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    @Override
    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    public final long getMeasurementConstraints() {
        return this.measurementConstraints;
    }

    protected final void setMeasurementConstraints(long constraints) {
        this.measurementConstraints = constraints;
        updateSize();
    }

    protected final void setMeasuredSize(int measuredWidth, int measuredHeight) {
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
        updateSize();
    }

    private void updateSize() {
        this.width = Constraints.constrainWidth(this.measurementConstraints, this.measuredWidth);
        this.height = Constraints.constrainHeight(this.measurementConstraints, this.measuredHeight);
    }

    @Override
    public int get(AlignmentLine alignmentLine) {
        return AlignmentLine.Unspecified;
    }

    @Override
    public Object getParentData() {
        return null;
    }

    /**
     * Puts this placeable at position (an IntOffset) in its parent. layerBlock, when not null,
     * sets up the graphics layer (alpha, scale, translation, rotation, clip) it is drawn with.
     */
    protected abstract void placeAt(long position, float zIndex, Function1<? super GraphicsLayerScope, Unit> layerBlock);

    /**
     * Where a measure result's placement block places the children it measured. Relative
     * placement mirrors x in a right-to-left layout.
     */
    public static class PlacementScope implements Density {
        private final Density density;
        private final LayoutDirection layoutDirection;
        private final int parentWidth;
        /** Set while a placement block runs only to learn positions (no layout pass). */
        public boolean measuring;

        public PlacementScope(MeasureScope scope, int parentWidth) {
            this.density = scope;
            this.layoutDirection = scope.getLayoutDirection();
            this.parentWidth = parentWidth;
        }

        @Override
        public float getDensity() {
            return this.density.getDensity();
        }

        @Override
        public float getFontScale() {
            return this.density.getFontScale();
        }

        public LayoutDirection getParentLayoutDirection() {
            return this.layoutDirection;
        }

        public int getParentWidth() {
            return this.parentWidth;
        }

        private int mirror(Placeable placeable, int x) {
            return this.layoutDirection == LayoutDirection.Ltr ? x : this.parentWidth - placeable.width - x;
        }

        public final void place(Placeable placeable, int x, int y, float zIndex) {
            placeable.placeAt(IntOffset.pack(x, y), zIndex, null);
        }

        public final void place(Placeable placeable, int x, int y) {
            place(placeable, x, y, 0f);
        }

        public final void place(Placeable placeable, long position, float zIndex) {
            placeable.placeAt(position, zIndex, null);
        }

        public final void placeRelative(Placeable placeable, int x, int y, float zIndex) {
            place(placeable, mirror(placeable, x), y, zIndex);
        }

        public final void placeRelative(Placeable placeable, int x, int y) {
            placeRelative(placeable, x, y, 0f);
        }

        public final void placeRelative(Placeable placeable, long position, float zIndex) {
            placeRelative(placeable, IntOffset.getX(position), IntOffset.getY(position), zIndex);
        }

        public final void placeWithLayer(Placeable placeable, int x, int y, float zIndex,
                Function1<? super GraphicsLayerScope, Unit> layerBlock) {
            placeable.placeAt(IntOffset.pack(x, y), zIndex, layerBlock);
        }

        public final void placeRelativeWithLayer(Placeable placeable, int x, int y, float zIndex,
                Function1<? super GraphicsLayerScope, Unit> layerBlock) {
            placeable.placeAt(IntOffset.pack(mirror(placeable, x), y), zIndex, layerBlock);
        }

        // The statics below are the call shapes the code uses: scope first, with a defaults mask
        // where the code passes one (the zIndex and layer block it leaves out are 0 and none).

        public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
            scope.place(placeable, x, y, 0f);
        }

        public static void place(PlacementScope scope, Placeable placeable, int x, int y,
                Function1<? super GraphicsLayerScope, Unit> layerBlock, int mask) {
            scope.placeWithLayer(placeable, x, y, 0f, layerBlock);
        }

        public static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
            scope.placeRelative(placeable, x, y, 0f);
        }

        public static void placeAbsolute(PlacementScope scope, Placeable placeable, int x, int y) {
            scope.place(placeable, x, y, 0f);
        }

        public static void placeWithLayer(PlacementScope scope, Placeable placeable, int x, int y,
                Function1<? super GraphicsLayerScope, Unit> layerBlock, int mask) {
            scope.placeRelativeWithLayer(placeable, x, y, 0f, layerBlock);
        }

        public static void placeWithZ(PlacementScope scope, Placeable placeable, int x, int y,
                Function1<? super GraphicsLayerScope, Unit> layerBlock, int mask) {
            scope.placeWithLayer(placeable, x, y, 0f, layerBlock);
        }

        /** place at an IntOffset. */
        public static void placeItem(PlacementScope scope, Placeable placeable, long position) {
            scope.place(placeable, position, 0f);
        }
    }
}
