package unnamed;

/**
 * STAND-IN for Compose Foundation's offset node of the other placement lambda (PathLambda kind
 * 11): the offset in dp and whether it follows the layout direction.
 */
public final class PlaceableState {
    public final float offsetX;
    public final float offsetY;
    public final boolean centered;

    public PlaceableState(float offsetX, float offsetY, boolean centered) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.centered = centered;
    }
}
