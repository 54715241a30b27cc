package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * Holder: the code's name for Compose's LocalInspectionMode (AppMenu draws only its menu button in
 * an inspection); it hands on to the canonical local (see docs/names.md).
 */
public final class LocalFeatureFlags {
    private LocalFeatureFlags() {
    }

    public static final ProvidableCompositionLocal<Boolean> KEY = CompositionLocalsKt.LocalInspectionMode;
}
