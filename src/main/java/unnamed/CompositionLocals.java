package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The app's CompositionLocal of the SizeResolver (Compose runtime staticCompositionLocalOf),
 * written once as localSizeResolver; the other fields are the names callers read it by (holders).
 */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal localSizeResolver = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal localSizeResolver not present");
    });
    public static final ProvidableCompositionLocal sizeResolver = localSizeResolver;
    public static final ProvidableCompositionLocal SIZE_RESOLVER = localSizeResolver;
    public static final ProvidableCompositionLocal DENSITY = localSizeResolver;
    public static final ProvidableCompositionLocal localDensity = localSizeResolver;
    public static final ProvidableCompositionLocal a = localSizeResolver;
}
