package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's dark-theme CompositionLocal (ThemeLocals.LocalIsDarkTheme) under the names its
 * callers read it by.
 */
public final class LocalBooleanSetting {
    public static final ProvidableCompositionLocal<Boolean> key = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> local = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> LOCAL = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> KEY = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> darkTheme = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> DARK_THEME = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> current = ThemeLocals.LocalIsDarkTheme;
}
