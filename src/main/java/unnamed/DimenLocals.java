package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * name the Kotlin screens read it by.
 */
@SuppressWarnings("rawtypes")
public final class DimenLocals {
    public static final ProvidableCompositionLocal localDimens = CompositionLocals.localSizeResolver;

    private DimenLocals() {
    }
}
