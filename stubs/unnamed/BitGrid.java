package unnamed;

/** STAND-IN: ZXing's BitMatrix as the Data Matrix writer fills it: a grid of bits, 32 to an int, row by row. */
public final class BitGrid {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public final boolean get(int x, int y) {
        return ((bits[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }

    /** Sets the bits of a rectangle. */
    public final void setRegion(int left, int top, int width, int height) {
        for (int y = top; y < top + height; y++) {
            int offset = y * rowSize;
            for (int x = left; x < left + width; x++) {
                bits[offset + x / 32] |= 1 << (x & 31);
            }
        }
    }
}
