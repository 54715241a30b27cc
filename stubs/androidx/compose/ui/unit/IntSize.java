// Stand-in for Compose UI's androidx.compose.ui.unit.IntSize (Compose UI cannot be had here; see
// README "Stand-ins"). A size is a long with the width in the high and the height in the low 32 bits.
package androidx.compose.ui.unit;

public final class IntSize {
    public static final long Zero = 0L;

    public final long packedValue;

    public IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public static int getWidth(long size) {
        return (int) (size >> 32);
    }

    public static int getHeight(long size) {
        return (int) size;
    }

    public int getWidth() {
        return getWidth(this.packedValue);
    }

    public int getHeight() {
        return getHeight(this.packedValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntSize && ((IntSize) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return getWidth() + " x " + getHeight();
    }
}
