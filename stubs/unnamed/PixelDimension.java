package unnamed;

/** STAND-IN: Coil's Dimension.Pixels: a length in pixels. */
public final class PixelDimension extends Dimension2 {
    public final int px;

    public PixelDimension(int px) {
        this.px = px;
    }
}
