package unnamed;

/** STAND-IN: Coil's image Size: a width and a height, each in pixels or undefined. */
public final class ImageSize {
    public final Dimension2 width;
    public final Dimension2 height;

    public ImageSize(Dimension2 width, Dimension2 height) {
        this.width = width;
        this.height = height;
    }
}
