package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The wizard pages' paragraph (its body is not in the first commit; AppUiUtils' drill-wizard
 * instructions call it): the text centred in a box of the given height (dp, the full width), in
 * the colour pair for the theme, bold when asked. Defaults mask: bit 1 modifier, bit 4 style, bit 5
 * bold left out. Size chosen: 18 dp.
 */
public final class WizardText {
    private WizardText() {
    }

    public static void paragraph(String text, Modifier modifier, ColorPair color, float height, TextStyle style,
            boolean bold, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1911418062);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        Modifier base = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        TextStyle textStyle = (defaults & 0x10) != 0 || style == null
                ? new TextStyle(color.forTheme(dark), 0L, null, 0L, 0L, TextAlign.Center, 0, 0L, null, 0x70882) : style;
        FontWeight weight = (defaults & 0x20) == 0 && bold ? FontWeight.Bold : null;
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            CrashReporter.Text(text, 18f, null, weight, textStyle, 0, true, 0, 0, c, 0, 0x1e4);
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(content, SizeKt.height(SizeKt.fillMaxWidth(base, 1f), height),
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false), composer, 0, 0);
        composer.endReplaceGroup();
    }
}
