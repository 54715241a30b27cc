package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The app's dark-theme Boolean CompositionLocal (Compose runtime staticCompositionLocalOf), written
 * once as LocalIsDarkTheme; the other fields are the names callers read it by (holders).
 */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<Boolean> LocalIsDarkTheme = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalIsDarkTheme not present");
    });
    public static final ProvidableCompositionLocal<Boolean> darkTheme = LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> localDarkMode = LocalIsDarkTheme;
}
