// Stand-in for Compose UI's androidx.compose.ui.graphics.Color (Compose UI cannot be had here; see
// README "Stand-ins"). Callers hold a color as a packed long: for an sRGB color the ARGB int sits
// in the high 32 bits. Only sRGB colors are made here.
package androidx.compose.ui.graphics;

public final class Color {
    public static final long Black = ColorKt.Color(0xFF000000L);
    public static final long DarkGray = ColorKt.Color(0xFF444444L);
    public static final long Gray = ColorKt.Color(0xFF888888L);
    public static final long LightGray = ColorKt.Color(0xFFCCCCCCL);
    public static final long White = ColorKt.Color(0xFFFFFFFFL);
    public static final long Red = ColorKt.Color(0xFFFF0000L);
    public static final long Green = ColorKt.Color(0xFF00FF00L);
    public static final long Blue = ColorKt.Color(0xFF0000FFL);
    public static final long Yellow = ColorKt.Color(0xFFFFFF00L);
    public static final long Cyan = ColorKt.Color(0xFF00FFFFL);
    public static final long Magenta = ColorKt.Color(0xFFFF00FFL);
    public static final long Transparent = ColorKt.Color(0x00000000L);
    /** No color given; its low bits are what tells it from every sRGB color. */
    public static final long Unspecified = 16L;

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static Color box(long value) {
        return new Color(value);
    }

    public static boolean isSpecified(long color) {
        return color != Unspecified;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static float getAlpha(long color) {
        return ((toArgb(color) >>> 24) & 0xFF) / 255f;
    }

    public static float getRed(long color) {
        return ((toArgb(color) >> 16) & 0xFF) / 255f;
    }

    public static float getGreen(long color) {
        return ((toArgb(color) >> 8) & 0xFF) / 255f;
    }

    public static float getBlue(long color) {
        return (toArgb(color) & 0xFF) / 255f;
    }

    /** The same color with the given alpha (0..1). */
    public static long copy(long color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ColorKt.Color((toArgb(color) & 0x00FFFFFF) | (a << 24));
    }

    public static String toString(long color) {
        return color == Unspecified ? "Color.Unspecified" : String.format("Color(#%08X)", toArgb(color));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return toString(this.value);
    }
}
