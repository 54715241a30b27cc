package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * R8-merged class: only its text members are here; they hand on to CrashReporter.Text, the app's
 * text (see docs/names.md). Other parts add their own members.
 */
public final class fp4 {
    private fp4() {
    }

    public static void b(String text, float fontSize, Modifier modifier, FontWeight fontWeight, TextStyle style,
            int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        CrashReporter.Text(text, fontSize, modifier, fontWeight, style, overflow, softWrap, maxLines, minLines, composer,
                changed, defaults);
    }

    /**
     * ContentScale.Fit's factor (Compose UI's computeFillMinDimension): the smaller of the two ratios
     * of the destination to the source size (packed Sizes), so the source fits inside.
     */
    public static float r(long srcSize, long dstSize) {
        float widthScale = androidx.compose.ui.geometry.Size.getWidth(dstSize) / androidx.compose.ui.geometry.Size.getWidth(srcSize);
        float heightScale = androidx.compose.ui.geometry.Size.getHeight(dstSize) / androidx.compose.ui.geometry.Size.getHeight(srcSize);
        return Math.min(widthScale, heightScale);
    }
}
