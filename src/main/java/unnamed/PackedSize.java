package unnamed;

import androidx.compose.ui.geometry.Size;

/**
 * R8-merged class: only its Compose UI members are here (Size readers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class PackedSize {
    private PackedSize() {
    }

    /** Size.getWidth. */
    public static float width(long size) {
        return Size.getWidth(size);
    }

    /** Size.getHeight. */
    public static float height(long size) {
        return Size.getHeight(size);
    }

    /** Equality of two packed sizes. */
    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
