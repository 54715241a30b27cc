package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * names callers read it by.
 */
@SuppressWarnings("rawtypes")
public final class DimensionLocals {
    public static final ProvidableCompositionLocal local = CompositionLocals.localSizeResolver;
    public static final ProvidableCompositionLocal localDimensions = CompositionLocals.localSizeResolver;

    private DimensionLocals() {
    }
}
