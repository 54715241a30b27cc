package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * R8-merged class: only its Compose UI members are here (the Compose UI composition locals);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings("rawtypes")
public final class Locals {
    private Locals() {
    }

    public static final ProvidableCompositionLocal DISPLAY_METRICS = CompositionLocalsKt.LocalDensity;

    public static final ProvidableCompositionLocal LAYOUT_DIRECTION = CompositionLocalsKt.LocalLayoutDirection;
}
