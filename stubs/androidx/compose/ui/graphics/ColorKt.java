// Stand-in for Compose UI's androidx.compose.ui.graphics.ColorKt (Compose UI cannot be had here;
// see README "Stand-ins"): the Color factories and conversions.
package androidx.compose.ui.graphics;

public final class ColorKt {
    private ColorKt() {
    }

    /** An sRGB color from an ARGB int. */
    public static long Color(int argb) {
        return ((long) argb) << 32;
    }

    /** An sRGB color from the low 32 bits (ARGB) of a long, e.g. 0xFF00FF00. */
    public static long Color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** An sRGB color from red, green and blue 0..255 and full alpha. */
    public static long Color(int red, int green, int blue) {
        return Color(0xFF000000 | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
    }

    /** An sRGB color from components 0..1. */
    public static long Color(float red, float green, float blue, float alpha) {
        return Color((component(alpha) << 24) | (component(red) << 16) | (component(green) << 8) | component(blue));
    }

    private static int component(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    public static int toArgb(long color) {
        return Color.toArgb(color);
    }

    /** The color at fraction (0..1) of the way from start to stop, each sRGB component on a line. */
    public static long lerp(long start, long stop, float fraction) {
        float t = Math.max(0f, Math.min(1f, fraction));
        return Color(Color.getRed(start) + (Color.getRed(stop) - Color.getRed(start)) * t,
                Color.getGreen(start) + (Color.getGreen(stop) - Color.getGreen(start)) * t,
                Color.getBlue(start) + (Color.getBlue(stop) - Color.getBlue(start)) * t,
                Color.getAlpha(start) + (Color.getAlpha(stop) - Color.getAlpha(start)) * t);
    }
}
