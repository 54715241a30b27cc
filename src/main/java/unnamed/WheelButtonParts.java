package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * A note wheel button's parts (WheelButtonLambda tag 1): its face, tinted while pressed, and its
 * label with an optional caption under it, centred, in the segment's label colour (white).
 */
public final class WheelButtonParts {
    /** The label's size (sp) for names of up to three characters; longer names shrink to fit (NoteWheel). */
    private static final float LABEL_SIZE = 24.0F;

    private WheelButtonParts() {
    }

    public static void face(WheelButtonState state, WheelColorSet colors, Modifier face, Composer composer, int changed) {
        boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
        Modifier tinted = state.pressed.getValue()
                ? BackgroundKt.background(face, colors.pressed.select(dark), RoundedCornerShapeKt.getCircleShape()) : face;
        LayoutKt.Layout(tinted, BoxLayout.measurePolicy(Alignment.Center, false), composer, 0, 0);
    }

    public static void labels(String label, String caption, Composer composer, int changed) {
        long color = ThemeColorPalette.INSTANCE.wheelPrimary.label.select(false);
        float size = label.length() > 3 ? LABEL_SIZE * 3 / label.length() : LABEL_SIZE;
        LayoutKt.Layout((c, ignored) -> {
            text(label, size, color, c);
            if (caption != null) {
                text(caption, LABEL_SIZE / 2, color, c);
            }
            return Unit.INSTANCE;
        }, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally,
                composer, 0), composer, 0, 0);
    }

    private static void text(String text, float size, long color, Composer composer) {
        BasicTextKt.BasicText(text, null, new TextStyle(color, TextUnitKt.getSp(size), null, 0L, 0L, 0, 0, 0L, null, 493700),
                0, false, 0, 0, composer, 0, 242);
    }
}
