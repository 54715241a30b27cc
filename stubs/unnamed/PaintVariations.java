// Stand-in for Compose UI's font variation helper of API 26 (see README "Stand-ins"): a Paint's
// variation settings.
package unnamed;

import android.graphics.Paint;

public final class PaintVariations {
    private PaintVariations() {
    }

    public static void resetVariationSettings(Paint paint) {
        paint.setFontVariationSettings(null);
    }

    public static void setVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
