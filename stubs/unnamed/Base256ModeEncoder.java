package unnamed;

/**
 * STAND-IN: ZXing's Data Matrix Base 256 encoder, which the first commit lacks: one character goes
 * out as a field of length 1, both codewords randomized by the 255-state algorithm on their
 * 1-based position; the field ends by its length, so the encoding is back in ASCII after it.
 */
public final class Base256ModeEncoder implements ModeEncoder {
    public final byte kind;

    public Base256ModeEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(TextCursor context) {
        context.append(randomize(1, context.output.length() + 1));
        context.append(randomize(context.currentChar(), context.output.length() + 1));
        context.index++;
        context.mark = 0;
    }

    private static char randomize(int value, int position) {
        int randomized = value + (149 * position) % 255 + 1;
        return (char) (randomized <= 255 ? randomized : randomized - 256);
    }
}
