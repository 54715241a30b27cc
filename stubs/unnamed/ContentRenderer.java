package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN (bag): library composables R8 merged under one name. render(month, ...) is the date
 * picker's month grid (ScreenContent): not drawn on this host, it composes nothing.
 */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void render(jh0 month, Function1 onDateSelected, long todayMillis, Long selectedMillis,
            TextStyleState formatter, ShapeState selectableDates, PaletteState colors, Locale locale,
            Composer composer, int changed) {
    }
}
