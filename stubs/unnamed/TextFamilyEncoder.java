package unnamed;

/**
 * STAND-IN: ZXing's Data Matrix Text (kind 0) and X12 (kind 1) encoders, which the first commit
 * lacks: the mode is left at once with the unlatch codeword 254 and the character goes out in ASCII.
 */
public final class TextFamilyEncoder implements ModeEncoder {
    public final byte kind;

    public TextFamilyEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(TextCursor context) {
        context.append('\u00fe');
        DataMatrixAscii.encodeOne(context);
    }
}
