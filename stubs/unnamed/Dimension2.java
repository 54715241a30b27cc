package unnamed;

/** STAND-IN: Coil's Dimension: a length in pixels (PixelDimension), or undefined. */
public abstract class Dimension2 {
    public static final Dimension2 UNDEFINED = new Dimension2() {
    };
}
