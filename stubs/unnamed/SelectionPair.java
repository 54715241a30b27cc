package unnamed;

/** STAND-IN: Compose's Selection: its two ends and whether the start handle comes after the end. */
public final class SelectionPair {
    public final SelectionPoint start;
    public final SelectionPoint end;
    public final boolean handlesCrossed;

    public SelectionPair(SelectionPoint start, SelectionPoint end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }
}
