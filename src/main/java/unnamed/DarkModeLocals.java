package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's dark-theme CompositionLocal (ThemeLocals.LocalIsDarkTheme) under the names its
 * callers read it by.
 */
public final class DarkModeLocals {
    public static final ProvidableCompositionLocal<Boolean> IS_DARK = ThemeLocals.LocalIsDarkTheme;
}
