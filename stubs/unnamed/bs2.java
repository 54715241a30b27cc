package unnamed;

import android.graphics.Matrix;

/** STAND-IN for a transformation of a layout's area (named bs2): the matrix, and the area it transforms. */
public final class bs2 {
    public final Matrix matrix;
    public final l74 bounds;

    public bs2(Matrix matrix, l74 bounds) {
        this.matrix = matrix;
        this.bounds = bounds;
    }

    /** A packed point through the matrix. */
    public long g(long point) {
        float[] xy = {Float.intBitsToFloat((int) (point >> 32)), Float.intBitsToFloat((int) point)};
        this.matrix.mapPoints(xy);
        return ((long) Float.floatToRawIntBits(xy[0]) << 32) | (Float.floatToRawIntBits(xy[1]) & 0xFFFFFFFFL);
    }
}
