// Stand-in for Compose UI's androidx.compose.ui.unit.Constraints (Compose UI cannot be had here;
// see README "Stand-ins"). Callers hold constraints as a packed long and read them through the
// statics; the box is for the places that keep one as an object.
package androidx.compose.ui.unit;

/**
 * Minimum and maximum width and height in pixels, packed in a long: minWidth in bits 48-62,
 * maxWidth in 32-47, minHeight in 16-30 and maxHeight in 0-15. A maximum of 0xFFFF
 * means no bound ({@link #Infinity}).
 */
public final class Constraints {
    public static final int Infinity = Integer.MAX_VALUE;
    private static final int MAX_BITS = 0xFFFF;
    private static final int MIN_BITS = 0x7FFF;

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (minWidth < 0 || minHeight < 0 || maxWidth < minWidth || maxHeight < minHeight) {
            throw new IllegalArgumentException("Invalid constraints: width " + minWidth + ".." + maxWidth
                    + ", height " + minHeight + ".." + maxHeight);
        }
        return ((long) checkMin(minWidth) << 48) | ((long) packMax(maxWidth) << 32)
                | ((long) checkMin(minHeight) << 16) | packMax(maxHeight);
    }

    /** Width minWidth..maxWidth and height 0..Infinity, as Compose's defaults give. */
    public static long create(int minWidth, int maxWidth, int minHeight) {
        return create(minWidth, maxWidth, minHeight, Infinity);
    }

    public static long fixed(int width, int height) {
        return create(width, width, height, height);
    }

    public static long fixedWidth(int width) {
        return create(width, width, 0, Infinity);
    }

    public static long fixedHeight(int height) {
        return create(0, Infinity, height, height);
    }

    private static int checkMin(int value) {
        if (value > MIN_BITS) {
            throw new IllegalArgumentException("Minimum " + value + " is too large for constraints");
        }
        return value;
    }

    private static int packMax(int value) {
        if (value == Infinity) {
            return MAX_BITS;
        }
        if (value >= MAX_BITS) {
            throw new IllegalArgumentException("Maximum " + value + " is too large for constraints");
        }
        return value;
    }

    private static int unpackMax(long bits) {
        int value = (int) (bits & MAX_BITS);
        return value == MAX_BITS ? Infinity : value;
    }

    public static int minWidth(long constraints) {
        return (int) ((constraints >>> 48) & MIN_BITS);
    }

    public static int maxWidth(long constraints) {
        return unpackMax(constraints >>> 32);
    }

    public static int minHeight(long constraints) {
        return (int) ((constraints >>> 16) & MIN_BITS);
    }

    public static int maxHeight(long constraints) {
        return unpackMax(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Infinity;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != Infinity;
    }

    public static boolean hasFixedWidth(long constraints) {
        return minWidth(constraints) == maxWidth(constraints);
    }

    public static boolean hasFixedHeight(long constraints) {
        return minHeight(constraints) == maxHeight(constraints);
    }

    public static boolean isZero(long constraints) {
        return maxWidth(constraints) == 0 || maxHeight(constraints) == 0;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return create(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** A copy with the values whose mask bits (1, 2, 4, 8) are set taken from constraints. */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? minWidth(constraints) : minWidth, (mask & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? minHeight(constraints) : minHeight, (mask & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }

    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight) with the defaults (0, Infinity, 0,
     * Infinity) for the values whose mask bits (1, 2, 4, 8) are set.
     */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Infinity : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Infinity : maxHeight);
    }

    /** The same constraints with both minimums dropped to zero. */
    public static long loosen(long constraints) {
        return create(0, maxWidth(constraints), 0, maxHeight(constraints));
    }

    /** The value coerced into minWidth..maxWidth. */
    public static int constrainWidth(long constraints, int width) {
        return Math.max(minWidth(constraints), Math.min(maxWidth(constraints), width));
    }

    /** The value coerced into minHeight..maxHeight. */
    public static int constrainHeight(long constraints, int height) {
        return Math.max(minHeight(constraints), Math.min(maxHeight(constraints), height));
    }

    /** other's bounds coerced into these constraints. */
    public static long constrain(long constraints, long other) {
        return create(constrainWidth(constraints, minWidth(other)), constrainWidth(constraints, maxWidth(other)),
                constrainHeight(constraints, minHeight(other)), constrainHeight(constraints, maxHeight(other)));
    }

    /** These constraints shrunk by the given amounts (minimums stay at or above zero). */
    public static long offset(long constraints, int horizontal, int vertical) {
        int maxW = maxWidth(constraints);
        int maxH = maxHeight(constraints);
        return create(Math.max(0, minWidth(constraints) + horizontal),
                maxW == Infinity ? Infinity : Math.max(0, maxW + horizontal),
                Math.max(0, minHeight(constraints) + vertical),
                maxH == Infinity ? Infinity : Math.max(0, maxH + vertical));
    }

    public static String toString(long constraints) {
        return "Constraints(minWidth = " + minWidth(constraints) + ", maxWidth = " + maxWidth(constraints)
                + ", minHeight = " + minHeight(constraints) + ", maxHeight = " + maxHeight(constraints) + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Constraints && ((Constraints) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return toString(this.value);
    }
}
