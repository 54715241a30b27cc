package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * names its callers read it by.
 */
public final class ef1 {
    public static final ProvidableCompositionLocal a = CompositionLocals.localSizeResolver;
}
