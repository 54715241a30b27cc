package unnamed;

/**
 * R8-merged static helpers. This part's member: how far a screen's content starts from
 * the window's start edge: the side menu's width where the window is tall enough for the side menu
 * (HomeScreens.drawIfTallScreen: 720 dp) on the screens it shows on, else 0.
 */
public final class LayoutMetrics {
    private LayoutMetrics() {
    }

    /** The screens the side menu shows on (the ordinals of HomeScreens.drawAppInfo's rule). */
    private static final int[] SIDE_MENU_SCREENS = {0, 1, 2, 3, 4, 6, 7, 12, 42, 44, 45, 46, 47};

    public static boolean showsSideMenu(ChooserType screen) {
        int ordinal = screen.ordinal();
        if (ordinal == 13) {
            return ModeConfig.edition != AppEdition.CRT;
        }
        if (ordinal >= 15 && ordinal <= 17) {
            return ModeConfig.edition == AppEdition.CET;
        }
        return java.util.Arrays.stream(SIDE_MENU_SCREENS).anyMatch(shown -> shown == ordinal);
    }

    public static float horizontalOffset(ChooserType screen, SizeResolver sizeResolver) {
        if (sizeResolver.environment.screenHeight >= 720.0F && showsSideMenu(screen)) {
            return HomeDimens.menuWidth.valueFor(sizeResolver);
        }
        return 0.0F;
    }
}
