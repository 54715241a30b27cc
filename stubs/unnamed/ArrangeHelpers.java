package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Holder: Compose's start placement (Arrangement's placeLeftOrTop) under the name MiscUtils calls it by. */
public final class ArrangeHelpers {
    private ArrangeHelpers() {
    }

    public static void placeFromStart(int totalSize, int[] sizes, int[] outPositions, boolean reversed) {
        Arrangement.placeLeftOrTop(totalSize, sizes, outPositions, reversed);
    }
}
