package unnamed;

/**
 * The custom-program editor's colours (pairs for the light and dark themes): the header's title
 * (white on the program's colour), the screen's background, the background beside the form on
 * wide screens (highlighted), and the rows' labels. Chosen from the palette.
 */
public final class AppColors {
    public static final AppColors INSTANCE = new AppColors();

    public final ColorPair title = new ColorPair(ColorKtHolder.WHITE, ColorKtHolder.WHITE);
    public final ColorPair background = ColorPalette.background;
    public final ColorPair highlightedBackground = ColorPalette.cardBackground;
    public final ColorPair label = ColorPalette.textColor;

    private AppColors() {
    }

    /** White, packed. */
    static final class ColorKtHolder {
        static final long WHITE = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    }
}
