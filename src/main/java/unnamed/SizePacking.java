package unnamed;

import androidx.compose.ui.unit.DpSize;

/** R8-merged bag: only the DpSize packing members are here (a staff's canvas size). */
public final class SizePacking {
    private SizePacking() {
    }

    public static float unpackWidth(long size) {
        return DpSize.getWidth(size);
    }

    public static float unpackHeight(long size) {
        return DpSize.getHeight(size);
    }

    public static long packFloatPair(float width, float height) {
        return DpSize.pack(width, height);
    }
}
