// Stand-in for Compose Foundation's androidx.compose.foundation.layout.Arrangement (Compose UI
// cannot be had here; see README "Stand-ins"): how a Row or Column spreads its children along its
// main axis. Spacings are dp floats.
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;

public final class Arrangement {
    private Arrangement() {
    }

    /** Arranges a Row's children; start and end follow the layout direction. */
    public interface Horizontal {
        /** The space put between two children (dp). */
        default float getSpacing() {
            return 0f;
        }

        void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
    }

    /** Arranges a Column's children, top to bottom. */
    public interface Vertical {
        default float getSpacing() {
            return 0f;
        }

        void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);
    }

    public interface HorizontalOrVertical extends Horizontal, Vertical {
        @Override
        default float getSpacing() {
            return 0f;
        }
    }

    /** Children one after another with space dp between them, packed to the start. */
    public static HorizontalOrVertical spacedBy(float space) {
        return new SpacedAligned(space, true, null);
    }

    /**
     * Children one after another with space dp between them. alignment, given the block's size and
     * the layout direction, places the block in the total size; without one the block starts at 0
     * (at the end in a right-to-left row when rtlMirror is set).
     */
    public static final class SpacedAligned implements HorizontalOrVertical {
        public final float space;
        public final boolean rtlMirror;
        public final Function2<Integer, LayoutDirection, Integer> alignment;

        public SpacedAligned(float space, boolean rtlMirror, Function2<Integer, LayoutDirection, Integer> alignment) {
            this.space = space;
            this.rtlMirror = rtlMirror;
            this.alignment = alignment;
        }

        @Override
        public float getSpacing() {
            return this.space;
        }

        @Override
        public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
            if (sizes.length == 0) {
                return;
            }
            int spacePx = density.roundToPx(this.space);
            boolean reversed = this.rtlMirror && layoutDirection == LayoutDirection.Rtl;
            int occupied = 0;
            int lastSpace = 0;
            for (int i = 0; i < sizes.length; i++) {
                int index = reversed ? sizes.length - 1 - i : i;
                outPositions[index] = Math.min(occupied, totalSize - sizes[index]);
                lastSpace = Math.min(spacePx, totalSize - outPositions[index] - sizes[index]);
                occupied = outPositions[index] + sizes[index] + lastSpace;
            }
            occupied -= lastSpace;
            if (this.alignment != null && occupied < totalSize) {
                int offset = this.alignment.invoke(totalSize - occupied, layoutDirection);
                for (int i = 0; i < outPositions.length; i++) {
                    outPositions[i] += offset;
                }
            }
        }

        @Override
        public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
            arrange(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof SpacedAligned)) {
                return false;
            }
            SpacedAligned that = (SpacedAligned) other;
            return that.space == this.space && that.rtlMirror == this.rtlMirror
                    && java.util.Objects.equals(that.alignment, this.alignment);
        }

        @Override
        public int hashCode() {
            return (Float.hashCode(this.space) * 31 + Boolean.hashCode(this.rtlMirror)) * 31
                    + java.util.Objects.hashCode(this.alignment);
        }

        @Override
        public String toString() {
            return (this.rtlMirror ? "" : "Absolute") + "Arrangement#spacedAligned(" + this.space + ", " + this.alignment + ")";
        }
    }
}
