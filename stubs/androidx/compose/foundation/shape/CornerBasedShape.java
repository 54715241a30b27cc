// Stand-in for Compose Foundation's androidx.compose.foundation.shape.CornerBasedShape (Compose UI
// cannot be had here; see README "Stand-ins"): a shape made by its four corners.
package androidx.compose.foundation.shape;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class CornerBasedShape implements Shape {
    private final CornerSize topStart;
    private final CornerSize topEnd;
    private final CornerSize bottomEnd;
    private final CornerSize bottomStart;

    protected CornerBasedShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    public final CornerSize getTopStart() {
        return this.topStart;
    }

    public final CornerSize getTopEnd() {
        return this.topEnd;
    }

    public final CornerSize getBottomEnd() {
        return this.bottomEnd;
    }

    public final CornerSize getBottomStart() {
        return this.bottomStart;
    }

    /**
     * The corners' radii in pixels, each at most half the shorter side; start and end follow the
     * layout direction.
     */
    @Override
    public final Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        float max = Size.getMinDimension(size) / 2f;
        float topStart = Math.min(this.topStart.toPx(size, density), max);
        float topEnd = Math.min(this.topEnd.toPx(size, density), max);
        float bottomEnd = Math.min(this.bottomEnd.toPx(size, density), max);
        float bottomStart = Math.min(this.bottomStart.toPx(size, density), max);
        return createOutline(size, topStart, topEnd, bottomEnd, bottomStart, layoutDirection);
    }

    public abstract Outline createOutline(long size, float topStart, float topEnd, float bottomEnd, float bottomStart,
            LayoutDirection layoutDirection);
}
