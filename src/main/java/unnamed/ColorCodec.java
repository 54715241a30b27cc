package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

/**
 * R8-merged class: only its Compose UI members are here (Color conversions);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public class ColorCodec {
    public ColorCodec() {
    }

    /** Color.toArgb. */
    public static int toColorInt(long color) {
        return Color.toArgb(color);
    }

    /** Color.toArgb. */
    public static int toArgb(long color) {
        return Color.toArgb(color);
    }

    /** ColorKt.Color from an ARGB int. */
    public static long fromArgb(int argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from an ARGB int. */
    public static long toColor(int argb) {
        return ColorKt.Color(argb);
    }

    /** The colour as an ARGB int (androidx.compose.ui.graphics.ColorKt.toArgb). */
    public static int toRgb(long color) {
        return androidx.compose.ui.graphics.ColorKt.toArgb(color);
    }
}
