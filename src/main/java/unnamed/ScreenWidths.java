package unnamed;

/** The width the sign-in screens lay their content out in. */
public final class ScreenWidths {
    private ScreenWidths() {
    }

    /** The window's content width less the screen padding on each side (Dimens.screenPaddingHorizontal). */
    public static float available(PaddingProvider metrics, SizeResolver sizes) {
        return metrics.width - 2.0F * sizes.resolveSize(Dimens.screenPaddingHorizontal);
    }
}
