package unnamed;

/** STAND-IN for a painter of an image bitmap (named fc0): the image, its packed size, and y, whether it is filtered. */
public final class fc0 {
    public final zd image;
    public final long size;
    public boolean y;

    public fc0(zd image, long size) {
        this.image = image;
        this.size = size;
    }
}
