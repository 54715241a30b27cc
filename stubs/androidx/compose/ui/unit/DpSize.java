// Stand-in for Compose UI's androidx.compose.ui.unit.DpSize (Compose UI cannot be had here; see
// README "Stand-ins"). A size in dp is a long holding the float bits of width (high) and height
// (low).
package androidx.compose.ui.unit;

public final class DpSize {
    public final long packedValue;

    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) size);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpSize && ((DpSize) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return Dp.format(getWidth(this.packedValue)) + " x " + Dp.format(getHeight(this.packedValue));
    }
}
