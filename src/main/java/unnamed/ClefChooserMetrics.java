package unnamed;

/** The clef chooser's sizes: a clef cell is as large as a cell of the lesson wizard's key grid. */
public final class ClefChooserMetrics {
    public static final ClefChooserMetrics INSTANCE = new ClefChooserMetrics();

    private ClefChooserMetrics() {
    }

    /** A clef cell's side, in dp. */
    public float computeSize(SizeResolver density) {
        return KeyGridDimens.cellSize.resolve(density);
    }
}
