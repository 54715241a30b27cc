package unnamed;

/** STAND-IN for Coil's size (named uq4): width and height in pixels, or 0 when not fixed. */
public final class uq4 {
    public final int width;
    public final int height;

    public uq4(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
