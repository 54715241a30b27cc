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

    /** The shade behind a dialog of the dialog host (SurfaceAnimation: at half alpha): black (chosen). */
    public static final long shadeColor = Color.Black;

    /** A dialog's icon tint by default (CommonComposables.renderIcon): unspecified, the icon's own colours. */
    public static final long DEFAULT_TINT = Color.Unspecified;

    /** A dialog row's background while it is not highlighted (CommonComposables.renderActionRow): transparent (chosen). */
    public static final long INACTIVE_BACKGROUND = Color.Transparent;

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

    // The chooser button's colours (NoteChipDefaults), chosen: the plain styles' background is
    // transparent (no fill, no border); text is dark on the light and plain chips, white on the
    // coloured ones.

    /** A plain chooser button's background. */
    public static final long f = Color.Transparent;

    /** The text colour on the light and plain chooser buttons. */
    public static final long b = Color.Black;

    /** The text colour on the coloured chooser buttons. */
    public static final long c = Color.White;

    /** The progress bar's track colour as passed on (ProgressIndicatorKt2): unspecified, so the theme's is used. */
    public static final long DEFAULT_COLOR = Color.Unspecified;

    /** A chooser button's text on a coloured button (NoteHeaderRenderer's styles 2-7): white (chosen). */
    public static final long fallbackColor = Color.White;

    /** A chooser button's text on a white or light grey button (styles 0, 1): black (chosen). */
    public static final long primaryColor = Color.Black;

    /** Holder: the dim scrim under a blocking label (TextComposables.showLabel, at 75 % alpha): black. */
    public static final long DIM_COLOR = scrimBase;

    /** The blocking label's text on the dim scrim: white. */
    public static final long LABEL_COLOR = Color.White;
}
