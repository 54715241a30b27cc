package unnamed;

/**
 * R8-merged static helpers. This part's member (screensa): how far a screen's content starts from
 * the window's start edge: the side menu's width where the window is tall enough for the side menu
 * (HomeScreens.drawIfTallScreen: 720 dp), else 0. Only screens that show the side menu are asked.
 */
public final class LayoutMetrics {
    private LayoutMetrics() {
    }

    public static float horizontalOffset(ChooserType screen, SizeResolver sizeResolver) {
        if (sizeResolver.environment.screenHeight >= 720.0F) {
            return HomeDimens.menuWidth.valueFor(sizeResolver);
        }
        return 0.0F;
    }
}
