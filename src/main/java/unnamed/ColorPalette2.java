package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * R8-merged class: only its Compose UI members are here (Color operations);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ColorPalette2 {
    private ColorPalette2() {
    }

    /** The toolbar's content colour (its icons' tint, their ripple, the refresh progress): white (chosen). */
    public static final long DEFAULT = Color.White;

    /** Color.copy with another alpha. */
    public static long withAlpha(long color, float alpha) {
        return Color.copy(color, alpha);
    }

    /** Color.toString. */
    public static String describe(long color) {
        return Color.toString(color);
    }

    /** Color.toString. */
    public static String formatColor(long color) {
        return Color.toString(color);
    }

    /** Color.getAlpha. */
    public static float c(long color) {
        return Color.getAlpha(color);
    }

    /** Color.getAlpha. */
    public static float alphaOf(long color) {
        return Color.getAlpha(color);
    }

    /** Color.Unspecified: the default of a colour argument left out (TextStyleDefaults' flag 0x400). */
    public static final long defaultColor = Color.Unspecified;


    /** The leaderboard stars' tint (amber #F9A825, chosen). */
    public static final long tintColor = ColorKt.Color(0xFFF9A825L);

    /** The custom-program editor's header icons' tint (white, chosen: they sit on the program's colour). */
    public static final long iconTint = ColorKt.Color(0xFFFFFFFFL);

    /** The base of a screen-covering scrim (black; the editor's image picker draws it at 93%). */
    public static final long scrimBase = ColorKt.Color(0xFF000000L);
}
