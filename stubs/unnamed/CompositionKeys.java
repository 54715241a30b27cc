package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * STAND-IN for the composition local SurfaceAnimation reads its WindowInsetsHolder from; nothing
 * provides one here, so it reads null (and registers nothing).
 */
public final class CompositionKeys {
    public static final ProvidableCompositionLocal insetsHolder = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private CompositionKeys() {
    }
}
