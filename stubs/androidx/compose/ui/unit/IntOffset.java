// Stand-in for Compose UI's androidx.compose.ui.unit.IntOffset (Compose UI cannot be had here; see
// README "Stand-ins"). An offset is a long with x in the high and y in the low 32 bits.
package androidx.compose.ui.unit;

public final class IntOffset {
    public static final long Zero = 0L;

    public final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static int getX(long offset) {
        return (int) (offset >> 32);
    }

    public static int getY(long offset) {
        return (int) offset;
    }

    public static long plus(long a, long b) {
        return pack(getX(a) + getX(b), getY(a) + getY(b));
    }

    public int getX() {
        return getX(this.packedValue);
    }

    public int getY() {
        return getY(this.packedValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntOffset && ((IntOffset) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "(" + getX() + ", " + getY() + ")";
    }
}
