package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holder: the app's SizeResolver CompositionLocal (CompositionLocals.localSizeResolver) under the
 * names callers read it by.
 */
@SuppressWarnings("rawtypes")
public final class LayoutLocals {
    public static final ProvidableCompositionLocal METRICS = CompositionLocals.localSizeResolver;

    private LayoutLocals() {
    }
}
