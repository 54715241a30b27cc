package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * names callers read it by.
 * (A merged class: its other members belong to other parts.)
 */
@SuppressWarnings("rawtypes")
public final class ScreenLocals {
    public static final ProvidableCompositionLocal dimensions = CompositionLocals.localSizeResolver;

    private ScreenLocals() {
    }

    /** Coil's LocalAsyncImageModelEqualityDelegate: how an image's model is compared (equals). */
    public static final ProvidableCompositionLocal MODEL = CompositionLocalKt.staticCompositionLocalOf(() -> ModelEqualityDelegate.DEFAULT);
}
