package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * R8-merged class of composition locals: each field hands on to the canonical local (Compose UI's,
 * or the app's own; see docs/names.md).
 */
@SuppressWarnings("rawtypes")
public final class AppLocals {
    private AppLocals() {
    }

    public static final ProvidableCompositionLocal LOCAL_DENSITY = CompositionLocalsKt.LocalDensity;

    public static final ProvidableCompositionLocal URL_OPENER = CompositionLocalsKt.LocalUriHandler;

    public static final ProvidableCompositionLocal<Boolean> DARK_THEME = ThemeLocals.LocalIsDarkTheme;

    /** The composition's focus (the sign-in screens clear it when a form is sent). */
    public static final ProvidableCompositionLocal coordinator = CompositionLocalsKt.LocalFocusManager;

    /** How links are opened (the sign-in screen's privacy policy). */
    public static final ProvidableCompositionLocal urlOpener = CompositionLocalsKt.LocalUriHandler;
}
