package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/** STAND-IN: ZXing's ByteMatrix as the Data Matrix writer fills it (the symbol with its finder patterns). */
public final class CellGrid {
    private final ByteMatrix matrix;
    public final int width;
    public final int height;
    public final byte kind;

    public CellGrid(int width, int height, byte kind) {
        this.matrix = new ByteMatrix(width, height);
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    public final void set(int x, int y, boolean value) {
        matrix.set(x, y, value);
    }

    public final int get(int x, int y) {
        return matrix.get(x, y);
    }
}
