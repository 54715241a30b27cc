package unnamed;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontWeight;

/** STAND-IN: Compose's getAndroidTypefaceStyle: the platform style of a weight (bold from 600) and style (1 italic). */
public final class TypefaceStyles {
    private TypefaceStyles() {
    }

    public static int toAndroidStyle(FontWeight weight, int style) {
        boolean bold = weight.compareTo(FontWeight.W600) >= 0;
        boolean italic = style == 1;
        if (bold && italic) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        return italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
