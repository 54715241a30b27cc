package unnamed;

/** STAND-IN for a text field's mapping from positions to text offsets (SwitchLambda kind 27). */
public interface OffsetMapping {
    /** The text offset at a packed position. */
    int offsetAt(long position);

    /** A collapsed TextRange at the offset. */
    default long collapsedRange(int offset) {
        return androidx.compose.ui.text.TextRange.pack(offset, offset);
    }
}
