package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * names its callers read it by.
 */
public final class LocalDensityKeys {
    public static final ProvidableCompositionLocal local = CompositionLocals.localSizeResolver;
    public static final ProvidableCompositionLocal key = CompositionLocals.localSizeResolver;
    public static final ProvidableCompositionLocal KEY = CompositionLocals.localSizeResolver;
    public static final ProvidableCompositionLocal LOCAL = CompositionLocals.localSizeResolver;
}
