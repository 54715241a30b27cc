// Stand-in for Compose UI's androidx.compose.ui.geometry.Size (Compose UI cannot be had here; see
// README "Stand-ins"). A size is a long holding the float bits of width (high) and height (low).
package androidx.compose.ui.geometry;

public final class Size {
    public static final long Zero = pack(0f, 0f);
    public static final long Unspecified = pack(Float.NaN, Float.NaN);

    public final long packedValue;

    public Size(long packedValue) {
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

    public static float getMinDimension(long size) {
        return Math.min(Math.abs(getWidth(size)), Math.abs(getHeight(size)));
    }

    public static boolean isUnspecified(long size) {
        return Float.isNaN(getWidth(size)) || Float.isNaN(getHeight(size));
    }

    public float getWidth() {
        return getWidth(this.packedValue);
    }

    public float getHeight() {
        return getHeight(this.packedValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size && ((Size) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    /**
     * This stub prints each dimension in full, and NaN for Unspecified. Compose rounds each
     * dimension to one decimal and prints "Size.Unspecified" for an unspecified size.
     */
    @Override
    public String toString() {
        return "Size(" + getWidth() + ", " + getHeight() + ")";
    }
}
