package unnamed;

/** STAND-IN for an animated dot's colours (DispatchFunction kind 19): the colours it moves between. */
public final class ColorRange {
    public final long startColor;
    public final long endColor;

    public ColorRange(long startColor, long endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
