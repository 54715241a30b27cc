// Stand-in for Compose Foundation's androidx.compose.foundation.shape.CornerSizeKt (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.shape;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;

/**
 * Builds corner sizes from a dp value or from a percent of the shape's shorter side. Unlike
 * Compose, where the plain float CornerSize gives a size in pixels, the float overload here gives
 * dp. A percent corner also has no toString of its own.
 */
public final class CornerSizeKt {
    private CornerSizeKt() {
    }

    /** A corner of size dp. */
    public static CornerSize CornerSize(float size) {
        return new DpCornerSize(size);
    }

    /** A corner of percent (0 to 100) of the shorter side of the shape. */
    public static CornerSize CornerSize(int percent) {
        return new PercentCornerSize(percent);
    }

    private static final class PercentCornerSize implements CornerSize {
        private final float percent;

        PercentCornerSize(float percent) {
            if (percent < 0f || percent > 100f) {
                throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
            }
            this.percent = percent;
        }

        @Override
        public float toPx(long shapeSize, Density density) {
            return Size.getMinDimension(shapeSize) * (this.percent / 100f);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PercentCornerSize && Float.compare(((PercentCornerSize) other).percent, this.percent) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.percent);
        }
    }

    private static final class DpCornerSize implements CornerSize {
        private final float size;

        DpCornerSize(float size) {
            this.size = size;
        }

        @Override
        public float toPx(long shapeSize, Density density) {
            return density.toPx(this.size);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof DpCornerSize && Float.compare(((DpCornerSize) other).size, this.size) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.size);
        }

        @Override
        public String toString() {
            return "CornerSize(size = " + this.size + ".dp)";
        }
    }
}
