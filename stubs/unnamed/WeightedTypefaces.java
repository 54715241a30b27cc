package unnamed;

import android.graphics.Typeface;
import android.os.Build;

/**
 * STAND-IN: AndroidX's TypefaceCompat as Compose's platform typefaces call it (AppHelper): a family
 * at a weight (100 to 900) and slant; before API 28 the nearest of regular, bold and their italics.
 */
public final class WeightedTypefaces {
    private WeightedTypefaces() {
    }

    public static Typeface create(Typeface family, int weight, boolean italic) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Typeface.create(family, weight, italic);
        }
        int style = (weight >= 600 ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : Typeface.NORMAL);
        return Typeface.create(family, style);
    }
}
