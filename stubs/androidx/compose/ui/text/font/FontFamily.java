// Stand-in for Compose UI's androidx.compose.ui.text.font.FontFamily (Compose UI cannot be had
// here; see README "Stand-ins"): the platform's generic families and families of font files.
package androidx.compose.ui.text.font;

import androidx.compose.runtime.State;

public abstract class FontFamily {
    public static final FontFamily Default = new GenericFontFamily("sans-serif");
    public static final FontFamily SansSerif = new GenericFontFamily("sans-serif");
    public static final FontFamily Serif = new GenericFontFamily("serif");
    public static final FontFamily Monospace = new GenericFontFamily("monospace");
    public static final FontFamily Cursive = new GenericFontFamily("cursive");

    FontFamily() {
    }

    /** Turns a family, weight and style into a typeface (an android.graphics.Typeface). */
    public interface Resolver {
        /** fontStyle is a FontStyle value, fontSynthesis a FontSynthesis one. */
        State<Object> resolve(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis);
    }
}
