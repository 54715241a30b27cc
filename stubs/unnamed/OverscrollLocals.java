package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** STAND-IN: foundation's LocalOverscrollFactory; this host gives no overscroll (null). */
public final class OverscrollLocals {
    public static final ProvidableCompositionLocal<OverscrollFactory> factory = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private OverscrollLocals() {
    }
}
