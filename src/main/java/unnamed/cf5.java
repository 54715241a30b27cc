package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * R8-merged class: only its Compose UI members are here (arrangements);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class cf5 {
    private cf5() {
    }

    public static final Arrangement.Vertical c = Arrangement.Top;

    public static final Arrangement.Horizontal a = Arrangement.Start;

    /** Arrangement.placeLeftOrTop. */
    public static void c0(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        Arrangement.placeLeftOrTop(totalSize, sizes, outPositions, reversed);
    }
}
