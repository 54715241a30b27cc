// Stand-in for Compose UI's androidx.compose.ui.unit.Density (Compose UI cannot be had here; see
// README "Stand-ins"). Dp values are plain floats.
package androidx.compose.ui.unit;

/** Converts between dp, sp and pixels. */
public interface Density {
    float getDensity();

    float getFontScale();

    /** dp to pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** dp to whole pixels; an infinite dp gives Integer.MAX_VALUE. */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** Pixels to dp. */
    default float toDp(int px) {
        return px / getDensity();
    }

    /** Pixels to dp. */
    default float toDp(float px) {
        return px / getDensity();
    }

    /** A DpSize (packed dp width and height) to a Size in pixels (packed floats). */
    default long toSize(long dpSize) {
        return androidx.compose.ui.geometry.Size.pack(toPx(DpSize.getWidth(dpSize)), toPx(DpSize.getHeight(dpSize)));
    }

    /** sp to pixels. */
    default float spToPx(float sp) {
        return sp * getFontScale() * getDensity();
    }
}
