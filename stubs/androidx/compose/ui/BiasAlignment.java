// Stand-in for Compose UI's androidx.compose.ui.BiasAlignment (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * An alignment by bias: -1 puts the box at the start (top), 0 in the middle, 1 at the end
 * (bottom) of the free space. The horizontal bias is mirrored in a right-to-left layout.
 */
public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The offset of a box of the given size in free space, for the bias. */
    static int position(int size, int space, float bias) {
        float center = (space - size) / 2f;
        return Math.round(center * (1 + bias));
    }

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        float bias = layoutDirection == LayoutDirection.Ltr ? this.horizontalBias : -this.horizontalBias;
        return IntOffset.pack(position(IntSize.getWidth(size), IntSize.getWidth(space), bias),
                position(IntSize.getHeight(size), IntSize.getHeight(space), this.verticalBias));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BiasAlignment && ((BiasAlignment) other).horizontalBias == this.horizontalBias
                && ((BiasAlignment) other).verticalBias == this.verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.horizontalBias) * 31 + Float.hashCode(this.verticalBias);
    }

    @Override
    public String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ")";
    }

    public static final class Horizontal implements Alignment.Horizontal {
        public final float bias;

        public Horizontal(float bias) {
            this.bias = bias;
        }

        @Override
        public int align(int size, int space, LayoutDirection layoutDirection) {
            return position(size, space, layoutDirection == LayoutDirection.Ltr ? this.bias : -this.bias);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Horizontal && ((Horizontal) other).bias == this.bias;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.bias);
        }
    }

    public static final class Vertical implements Alignment.Vertical {
        public final float bias;

        public Vertical(float bias) {
            this.bias = bias;
        }

        @Override
        public int align(int size, int space) {
            return position(size, space, this.bias);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Vertical && ((Vertical) other).bias == this.bias;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.bias);
        }
    }
}
