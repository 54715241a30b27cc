/*
 * Immutable float rectangle given by left, top, right and bottom, whose operations return new
 * instances. Points, offsets and sizes travel as a long that packs two float bit patterns: the
 * first value in the high 32 bits and the second in the low 32.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Bit 1 of mask keeps rect2's left and ignores the left argument. Right always comes from the
     * argument, and top and bottom always come from rect2.
     */
    public static Rect2 copy(Rect2 rect2, float left, float right, int mask) {
        if ((mask & 1) != 0) {
            left = rect2.left;
        }
        return new Rect2(left, rect2.top, right, rect2.bottom);
    }

    /**
     * Half-open test: left and top are inclusive while right and bottom are exclusive, so Rect2(0,
     * 0, 10, 10) does not contain (10, 5). A NaN coordinate fails every comparison and gives
     * false.
     */
    public final boolean contains(long packed) {
        float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
        return intBitsToFloat >= this.left & intBitsToFloat < this.right & intBitsToFloat2 >= this.top & intBitsToFloat2 < this.bottom;
    }

    /**
     * Packs the ArrayLengths.scale result over right and left into the high half, and bottom
     * unchanged into the low half.
     */
    public final long packedScaledX() {
        return (((long)Float.floatToRawIntBits(ArrayLengths.scale(this.right, this.left, 2.0f, this.left))) << 32) | ((long)Float.floatToRawIntBits(this.bottom) & 4294967295L);
    }

    /**
     * Same packing as packedScaledX, except that the low half holds the matching
     * ArrayLengths.scale result over bottom and top.
     */
    public final long packedScaledXY() {
        float scale = ArrayLengths.scale(this.right, this.left, 2.0f, this.left);
        float scale2 = ArrayLengths.scale(this.bottom, this.top, 2.0f, this.top);
        return (((long)Float.floatToRawIntBits(scale)) << 32) | (((long)Float.floatToRawIntBits(scale2)) & 4294967295L);
    }

    /**
     * Puts the width in the high half and the height in the low half; either is negative when its
     * edges are reversed.
     */
    public final long packedSize() {
        float f = this.right;
        float f2 = this.left;
        float f3 = this.bottom;
        float f4 = this.top;
        return (((long)Float.floatToRawIntBits(f - f2)) << 32) | (((long)Float.floatToRawIntBits(f3 - f4)) & 4294967295L);
    }

    /**
     * Float.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, which matches the
     * Float.hashCode values used in hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2)obj;
        if (Float.compare(this.left, rect2.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect2.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, rect2.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, rect2.bottom) == 0;
    }

    public final long packedTopLeft() {
        return (((long)Float.floatToRawIntBits(this.left)) << 32) | ((long)Float.floatToRawIntBits(this.top) & 4294967295L);
    }

    /**
     * Disjoint inputs give a reversed result: (0, 0, 5, 5) with (10, 10, 20, 20) yields (10, 10,
     * 5, 5), which isEmpty reports as empty.
     */
    public final Rect2 intersect(Rect2 rect2) {
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    /**
     * NaN edges make both comparisons false, so a rectangle with NaN edges is not reported empty.
     */
    public final boolean isEmpty() {
        return this.left >= this.right | this.top >= this.bottom;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + Helpers.hashCombineFloat(this.right, Helpers.hashCombineFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    /**
     * The comparisons are strict, so rectangles that only share an edge do not overlap.
     */
    public final boolean overlaps(Rect2 rect2) {
        return this.left < rect2.right & rect2.left < this.right & this.top < rect2.bottom & rect2.top < this.bottom;
    }

    public final Rect2 offset(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    /**
     * Adds the high-half float to left and right, and the low-half float to top and bottom.
     */
    public final Rect2 offsetByPacked(long packed) {
        return new Rect2((Float.intBitsToFloat((int)(packed >> 32)) + this.left), (this.top + Float.intBitsToFloat((int)(packed & 4294967295L))), (this.right + Float.intBitsToFloat((int)(packed >> 32))), (this.bottom + Float.intBitsToFloat((int)(packed & 4294967295L))));
    }

    @Override
    public final String toString() {
        return Helpers.appendFour(Helpers.buildStrings("Rect.fromLTRB(", ContentHolder.formatFloat(this.left), ", ", ContentHolder.formatFloat(this.top), ", "), ContentHolder.formatFloat(this.right), ", ", ContentHolder.formatFloat(this.bottom), ")");
    }

    /** The rectangle at offset (a packed Offset) of size (a packed Size). */
    public static Rect2 rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new Rect2(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
