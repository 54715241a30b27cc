package unnamed;

/** The colours of a prompt card (CardItem.surfaces): its surface and the content on it. */
public final class SurfaceSet {
    public final ColorPair background;
    public final ColorPair content;

    public SurfaceSet(ColorPair background, ColorPair content) {
        this.background = background;
        this.content = content;
    }
}
