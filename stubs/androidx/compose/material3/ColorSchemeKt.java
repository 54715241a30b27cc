// Stand-in for Compose Material 3's androidx.compose.material3.ColorSchemeKt (Material 3 cannot be
// had here; see README "Stand-ins"): the colour scheme in composition (the light baseline scheme
// when no theme provides one: this app's screens provide none) and a role's colour in a scheme.
package androidx.compose.material3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorSchemeKt {
    private ColorSchemeKt() {
    }

    /** Material 3's baseline light colours of the roles the stand-in holds. */
    public static ColorScheme lightColorScheme() {
        return new ColorScheme(ColorKt.Color(0xFF6750A4), ColorKt.Color(0xFFFFFFFF), ColorKt.Color(0xFFE8DEF8),
                ColorKt.Color(0xFF1D192B), ColorKt.Color(0xFF1C1B1F), ColorKt.Color(0xFF49454F), ColorKt.Color(0xFFCAC4D0),
                ColorKt.Color(0xFFECE6F0));
    }

    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme =
            CompositionLocalKt.staticCompositionLocalOf(ColorSchemeKt::lightColorScheme);

    public static long fromToken(ColorScheme scheme, ColorSchemeKeyTokens token) {
        switch (token) {
            case OnPrimary:
                return scheme.onPrimary;
            case OnSecondaryContainer:
                return scheme.onSecondaryContainer;
            case OnSurface:
                return scheme.onSurface;
            case OnSurfaceVariant:
                return scheme.onSurfaceVariant;
            case OutlineVariant:
                return scheme.outlineVariant;
            case Primary:
                return scheme.primary;
            case SecondaryContainer:
                return scheme.secondaryContainer;
            default:
                return scheme.surfaceContainerHigh;
        }
    }
}
