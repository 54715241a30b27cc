package unnamed;

import java.util.EnumMap;

/** STAND-IN: ZXing's Writer as MiscHelper implements it: a Data Matrix code of the contents, by format and options. */
public interface BarcodeWriter {
    BitGrid encodeDataMatrix(String contents, int format, EnumMap options);
}
