package unnamed;

/**
 * STAND-IN: Compose's SelectableInfo: the text being selected and where the two handles were
 * dragged to (raw offsets, before any adjustment to word or paragraph bounds).
 */
public final class SelectionCursor {
    public final String text;
    public final int startIndex;
    public final int endIndex;

    public SelectionCursor(String text, int startIndex, int endIndex) {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /** The selection end at this character offset. */
    public final SelectionPoint pointAt(int offset) {
        return new SelectionPoint(offset);
    }
}
