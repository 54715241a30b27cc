package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * STAND-IN: ZXing's SymbolInfo under the member names the Data Matrix writer uses: the symbol
 * size chosen for a codeword count (lookup hands on to the real jar's table).
 */
public final class SymbolLayout {
    private final SymbolInfo info;
    public final byte regionWidth;
    public final byte regionHeight;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int errorLengthPerBlock;

    private SymbolLayout(SymbolInfo info) {
        this.info = info;
        this.regionWidth = (byte) info.matrixWidth;
        this.regionHeight = (byte) info.matrixHeight;
        this.dataCapacity = info.getDataCapacity();
        this.errorCodewords = info.getErrorCodewords();
        this.errorLengthPerBlock = info.getErrorLengthForInterleavedBlock(1);
    }

    public static SymbolLayout lookup(int dataCodewords, ShapeHint shape) {
        return new SymbolLayout(SymbolInfo.lookup(dataCodewords, shape.toZxing()));
    }

    public final int blockCount() {
        return info.getInterleavedBlockCount();
    }

    public final int dataLengthForBlock(int index) {
        return info.getDataLengthForInterleavedBlock(index);
    }

    public final int horizontalRegions() {
        return info.getSymbolDataWidth() / info.matrixWidth;
    }

    public final int verticalRegions() {
        return info.getSymbolDataHeight() / info.matrixHeight;
    }
}
