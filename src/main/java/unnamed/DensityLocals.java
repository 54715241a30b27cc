package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * names its callers read it by.
 */
public final class DensityLocals {
    public static final ProvidableCompositionLocal LocalDensity = CompositionLocals.localSizeResolver;
}
