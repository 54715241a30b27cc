package unnamed;

/** STAND-IN for a layout's layer offset (PathLambda kind 18): the translation of the layer in pixels. */
public final class PlacementOffset {
    public final float translationX;
    public final float translationY;

    public PlacementOffset(float translationX, float translationY) {
        this.translationX = translationX;
        this.translationY = translationY;
    }
}
