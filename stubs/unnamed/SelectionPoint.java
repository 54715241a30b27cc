package unnamed;

/** STAND-IN: Compose's Selection.AnchorInfo: one end of a text selection, by character offset. */
public final class SelectionPoint {
    public final int offset;

    public SelectionPoint(int offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionPoint && ((SelectionPoint) other).offset == offset;
    }

    @Override
    public int hashCode() {
        return offset;
    }
}
