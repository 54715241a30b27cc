package unnamed;

/**
 * STAND-IN: ZXing's Data Matrix EDIFACT encoder, which the first commit lacks: the mode is left at
 * once with the unlatch value 31 (six bits, padded to the byte 124) and the character goes out in ASCII.
 */
public final class EdifactModeEncoder implements ModeEncoder {
    public final byte kind;

    public EdifactModeEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(TextCursor context) {
        context.append((char) (31 << 2));
        DataMatrixAscii.encodeOne(context);
    }
}
