package unnamed;

/** R8-merged static helpers. This part's member: a coordinate snapped to a whole pixel. */
public final class PixelUtils {
    private PixelUtils() {
    }

    public static float snap(float pixels) {
        return Math.round(pixels);
    }
}
