package unnamed;

/**
 * Bag: the height (dp) of a screen's header, the scaffold's toolbar (ScreenComponents.screen),
 * the same for every screen.
 */
public final class HeaderMetrics {
    private HeaderMetrics() {
    }

    public static float headerHeight(ChooserType screen, SizeResolver sizes) {
        return sizes.resolveSize(TopBarDimens.height);
    }
}
