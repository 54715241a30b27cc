package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

/** STAND-IN: the composition local of the Typography (none provided: the default text style). */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal LOCAL_TYPOGRAPHY =
            CompositionLocalKt.staticCompositionLocalOf(() -> new Typography(TextStyle.Default));

    private TypographyLocals() {
    }
}
