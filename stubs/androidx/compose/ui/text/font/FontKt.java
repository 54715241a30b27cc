// Stand-in for Compose UI's androidx.compose.ui.text.font.FontKt (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui.text.font;

public final class FontKt {
    private FontKt() {
    }

    /** A font from res/font with its weight and FontStyle. */
    public static Font Font(int resId, FontWeight weight, int style) {
        return new ResourceFont(resId, weight, style);
    }

    public static Font Font(int resId) {
        return new ResourceFont(resId, FontWeight.Normal, FontStyle.Normal);
    }
}
