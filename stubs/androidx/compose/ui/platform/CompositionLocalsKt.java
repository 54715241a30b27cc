// Stand-in for Compose UI's androidx.compose.ui.platform.CompositionLocalsKt (Compose UI cannot be
// had here; see README "Stand-ins"): the locals every composition under an AbstractComposeView
// gets (it provides them).
package androidx.compose.ui.platform;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class CompositionLocalsKt {
    private CompositionLocalsKt() {
    }

    public static final ProvidableCompositionLocal<Density> LocalDensity =
            CompositionLocalKt.staticCompositionLocalOf(() -> noLocalProvidedFor("LocalDensity"));

    public static final ProvidableCompositionLocal<LayoutDirection> LocalLayoutDirection =
            CompositionLocalKt.staticCompositionLocalOf(() -> noLocalProvidedFor("LocalLayoutDirection"));

    /** How text resolves font families to typefaces. */
    public static final ProvidableCompositionLocal<FontFamily.Resolver> LocalFontFamilyResolver =
            CompositionLocalKt.staticCompositionLocalOf(() -> noLocalProvidedFor("LocalFontFamilyResolver"));

    /** How links are opened (AndroidUriHandler over the view's context). */
    public static final ProvidableCompositionLocal<UriHandler> LocalUriHandler =
            CompositionLocalKt.staticCompositionLocalOf(() -> noLocalProvidedFor("LocalUriHandler"));

    /** The focus of the view's composition (its FocusOwner). */
    public static final ProvidableCompositionLocal<FocusManager> LocalFocusManager =
            CompositionLocalKt.staticCompositionLocalOf(() -> noLocalProvidedFor("LocalFocusManager"));

    /** Whether the composition is an inspection (a preview): never here, so false. */
    public static final ProvidableCompositionLocal<Boolean> LocalInspectionMode =
            CompositionLocalKt.staticCompositionLocalOf(() -> false);


    static <T> T noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
