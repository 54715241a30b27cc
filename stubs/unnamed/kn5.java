package unnamed;

/**
 * STAND-IN: Compose animation's visibility thresholds read in a static initializer
 * (ScreenComposables): a = Rect's, half a pixel on each side.
 */
public final class kn5 {
    public static final l74 a = new l74(0.5F, 0.5F, 0.5F, 0.5F);

    private kn5() {
    }
}
