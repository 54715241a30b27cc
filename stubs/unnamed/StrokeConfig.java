package unnamed;

/**
 * STAND-IN for Compose Foundation's offset modifier node as its placement reads it (PathLambda
 * kind 8): the offset in dp and whether it follows the layout direction.
 */
public final class StrokeConfig {
    public final float offsetX;
    public final float offsetY;
    public final boolean centered;

    public StrokeConfig(float offsetX, float offsetY, boolean centered) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.centered = centered;
    }
}
