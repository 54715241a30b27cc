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

    /** Children packed to the start of the row (the right in a right-to-left layout). */
    public static final Horizontal Start = new Horizontal() {
        @Override
        public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
            placeLeftOrTop(totalSize, sizes, outPositions, layoutDirection == LayoutDirection.Rtl);
        }
    };

    /** Children packed to the end of the row. */
    public static final Horizontal End = new Horizontal() {
        @Override
        public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
            placeRightOrBottom(totalSize, sizes, outPositions, layoutDirection == LayoutDirection.Rtl);
        }
    };

    /** Children packed to the top of the column. */
    public static final Vertical Top = (density, totalSize, sizes, outPositions) ->
            placeLeftOrTop(totalSize, sizes, outPositions, false);

    /** Children packed to the bottom of the column. */
    public static final Vertical Bottom = (density, totalSize, sizes, outPositions) ->
            placeRightOrBottom(totalSize, sizes, outPositions, false);

    /** Children packed in the middle. */
    public static final HorizontalOrVertical Center = new Spread(0);

    /** Free space between the children only. */
    public static final HorizontalOrVertical SpaceBetween = new Spread(1);

    /** Free space shared: half a share before the first and after the last child. */
    public static final HorizontalOrVertical SpaceAround = new Spread(2);

    /** Free space shared equally before, between and after the children. */
    public static final HorizontalOrVertical SpaceEvenly = new Spread(3);

    /** Positions the children one after another from 0; reversed places the last child first. */
    public static void placeLeftOrTop(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        placeFrom(0f, 0f, sizes, outPositions, reversed);
    }

    /** Positions the children one after another so that the last one ends at totalSize. */
    public static void placeRightOrBottom(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        placeFrom(totalSize - sum(sizes), 0f, sizes, outPositions, reversed);
    }

    /** Positions the children as a block in the middle of totalSize (Center's placement). */
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        placeFrom((totalSize - sum(sizes)) / 2f, 0f, sizes, outPositions, reversed);
    }

    private static int sum(int[] sizes) {
        int total = 0;
        for (int size : sizes) {
            total += size;
        }
        return total;
    }

    /** Children from start, with gap between them, in order or reversed; positions are rounded. */
    private static void placeFrom(float start, float gap, int[] sizes, int[] outPositions, boolean reversed) {
        float current = start;
        for (int i = 0; i < sizes.length; i++) {
            int index = reversed ? sizes.length - 1 - i : i;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }

    /** Center (0), space between (1), around (2) and evenly (3). */
    private static final class Spread implements HorizontalOrVertical {
        private final int mode;

        Spread(int mode) {
            this.mode = mode;
        }

        private void place(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
            int count = sizes.length;
            float free = totalSize - sum(sizes);
            if (count == 0) {
                return;
            }
            if (this.mode == 0 || (this.mode == 1 && count == 1)) {
                placeFrom(free / 2f, 0f, sizes, outPositions, reversed);
            } else if (this.mode == 1) {
                placeFrom(0f, free / (count - 1), sizes, outPositions, reversed);
            } else if (this.mode == 2) {
                float share = free / count;
                placeFrom(share / 2f, share, sizes, outPositions, reversed);
            } else {
                float share = free / (count + 1);
                placeFrom(share, share, sizes, outPositions, reversed);
            }
        }

        @Override
        public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
            place(totalSize, sizes, outPositions, layoutDirection == LayoutDirection.Rtl);
        }

        @Override
        public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
            place(totalSize, sizes, outPositions, false);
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
