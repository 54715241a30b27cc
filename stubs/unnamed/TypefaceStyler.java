package unnamed;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontWeight;

/**
 * STAND-IN (see FontResolver): makes a typeface bolder or italic when the chosen font lacks what
 * was asked and synthesis allows it (bit 1 weight, bit 2 style).
 */
public final class TypefaceStyler {
    private TypefaceStyler() {
    }

    public static Object synthesize(int synthesis, Object typeface, ResourceFontSpec font, FontWeight weight, int style) {
        boolean bolder = (synthesis & 1) != 0 && weight.getWeight() >= 600 && font.weight.getWeight() < 600;
        boolean italic = (synthesis & 2) != 0 && style == 1 && font.style != 1;
        if (!bolder && !italic) {
            return typeface;
        }
        int platformStyle = (bolder ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        return Typeface.create((Typeface) typeface, platformStyle);
    }
}
