package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * names its callers read it by.
 */
public final class DensityKeys {
    public static final ProvidableCompositionLocal localDensity = CompositionLocals.localSizeResolver;
}
