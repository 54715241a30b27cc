package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * STAND-IN (see FontResolver): applies a font's variation settings to its typeface; the fonts
 * here carry none, so the typeface is used as loaded.
 */
public final class FontSettings {
    private FontSettings() {
    }

    public static Object apply(Typeface typeface, Object settings, Context context) {
        return typeface;
    }
}
