package unnamed;

/** STAND-IN: the ZXing EncodeHintType options the Data Matrix writer reads. */
public enum EncodeOption {
    DATA_MATRIX_SHAPE,
    MIN_SIZE,
    MAX_SIZE
}
