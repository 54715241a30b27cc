package unnamed;

/** STAND-IN: ZXing's SymbolShapeHint as the Data Matrix writer reads it from its options. */
public enum ShapeHint {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE;

    final com.google.zxing.datamatrix.encoder.SymbolShapeHint toZxing() {
        return com.google.zxing.datamatrix.encoder.SymbolShapeHint.valueOf(name());
    }
}
