package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * R8-merged class of composition locals: the Compose UI locals hand on to the stand-in's, and the
 * app's SizeResolver local is written once as localSizeResolver, the other fields being the names
 * callers read it by (see docs/names.md).
 */
@SuppressWarnings("rawtypes")
public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static final ProvidableCompositionLocal localResources = AndroidCompositionLocals_androidKt.LocalResources;

    public static final ProvidableCompositionLocal layoutDirection = CompositionLocalsKt.LocalLayoutDirection;

    public static final ProvidableCompositionLocal localSizeResolver = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal localSizeResolver not present");
    });
    public static final ProvidableCompositionLocal sizeResolver = localSizeResolver;
    public static final ProvidableCompositionLocal SIZE_RESOLVER = localSizeResolver;
    public static final ProvidableCompositionLocal DENSITY = localSizeResolver;
    public static final ProvidableCompositionLocal localDensity = localSizeResolver;
    public static final ProvidableCompositionLocal a = localSizeResolver;
    public static final ProvidableCompositionLocal LOCAL_DENSITY = localSizeResolver;

    /** Holder: TextComposables' name for the size resolver local. */
    public static final ProvidableCompositionLocal LOCAL_MEASURER = localSizeResolver;
}
