package unnamed;

import androidx.compose.ui.graphics.Color;

/**
 * R8-merged class: only its Compose UI members are here (Color operations);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ColorValues {
    private ColorValues() {
    }

    public static final long UNSPECIFIED = Color.Unspecified;

    /** Color.copy with another alpha. */
    public static long copyWithAlpha(long color, float alpha) {
        return Color.copy(color, alpha);
    }

    /** Color.toString. */
    public static String describe(long color) {
        return Color.toString(color);
    }
}
