package unnamed;

/** STAND-IN: ZXing's Data Matrix Encoder: encodes characters from the cursor in one encodation mode. */
public interface ModeEncoder {
    void encode(TextCursor context);
}
