// Stand-in for Compose Foundation's inline-child measure result (see README "Stand-ins"): the size
// an inline child is measured at and where it is placed (a Function0 giving a packed IntOffset).
package unnamed;

public final class PlaceableSpec {
    public final int width;
    public final int height;
    public final Object placer;

    public PlaceableSpec(int width, int height, Object placer) {
        this.width = width;
        this.height = height;
        this.placer = placer;
    }
}
