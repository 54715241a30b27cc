package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The loading indicator (ComposeBlock 13): the app's progress bar with no progress given, so it
 * runs indeterminate (ProgressIndicatorKt2.drawProgressIndicator). The Kotlin default-argument
 * form: bit i of defaults set means argument i was left out (1 the colour, 2-9 the bar's sizes and
 * the track); left out, the colour is the bar's own.
 */
public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    public static void show(Modifier modifier, long color, int strokeCap, float strokeWidth, float gap,
            float trackWidth, float trackGap, double startAngle, double sweep, Object trackColor,
            Composer composer, int changed, int defaults) {
        long actualColor = (defaults & 2) != 0 ? ProgressIndicatorKt2.progressColor : color;
        float actualWidth = (defaults & 8) != 0 ? Float.NaN : strokeWidth;
        ProgressIndicatorKt2.drawProgressIndicator(null, actualColor, modifier, 16L, actualWidth, Float.NaN, 0.0,
                composer, 0, 0);
    }
}
