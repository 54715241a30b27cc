// Stand-in for Compose UI's androidx.compose.ui.geometry.Offset (Compose UI cannot be had here;
// see README "Stand-ins"). An offset is a long holding the float bits of x (high) and y (low).
package androidx.compose.ui.geometry;

public final class Offset {
    public static final long Zero = pack(0f, 0f);
    public static final long Unspecified = pack(Float.NaN, Float.NaN);

    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static boolean isUnspecified(long offset) {
        return Float.isNaN(getX(offset)) || Float.isNaN(getY(offset));
    }

    public static long plus(long a, long b) {
        return pack(getX(a) + getX(b), getY(a) + getY(b));
    }

    public static long minus(long a, long b) {
        return pack(getX(a) - getX(b), getY(a) - getY(b));
    }

    public float getX() {
        return getX(this.packedValue);
    }

    public float getY() {
        return getY(this.packedValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Offset && ((Offset) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    /**
     * This stub prints each coordinate in full, and NaN for Unspecified. Compose rounds each
     * coordinate to one decimal and prints "Offset.Unspecified" for an unspecified offset.
     */
    @Override
    public String toString() {
        return "Offset(" + getX() + ", " + getY() + ")";
    }
}
