package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Holder: Compose UI's composition locals under the names UiHelpers' text reads them by. */
public final class TextLocals {
    public static final ProvidableCompositionLocal localFontFamilyResolver = CompositionLocalsKt.LocalFontFamilyResolver;
    public static final ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.LocalLayoutDirection;
    public static final ProvidableCompositionLocal localDensity = CompositionLocalsKt.LocalDensity;

    private TextLocals() {
    }
}
