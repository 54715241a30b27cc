package unnamed;

/**
 * STAND-IN helper of the Data Matrix mode encoders the first commit lacks (TextFamilyEncoder,
 * EdifactModeEncoder, Base256ModeEncoder): after leaving their mode they encode one character in
 * ASCII (a character of 128 or more behind the upper shift 235) and go back to ASCII, so the
 * encoding always moves on and stays valid Data Matrix.
 */
final class DataMatrixAscii {
    private DataMatrixAscii() {
    }

    static void encodeOne(TextCursor context) {
        char c = context.currentChar();
        if (c >= 128) {
            context.append('\u00eb');
            context.append((char) (c - 127));
        } else {
            context.append((char) (c + 1));
        }
        context.index++;
        context.mark = 0;
    }
}
