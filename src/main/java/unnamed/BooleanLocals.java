package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Holder: the dark-theme flag (ThemeLocals.LocalIsDarkTheme) under the name AppUtil reads it by. */
public final class BooleanLocals {
    public static final ProvidableCompositionLocal enabled = ThemeLocals.LocalIsDarkTheme;

    private BooleanLocals() {
    }
}
