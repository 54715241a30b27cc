package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * R8-merged class: only its Compose UI members are here (the Compose UI composition locals);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings("rawtypes")
public final class bs0 {
    private bs0() {
    }

    public static final ProvidableCompositionLocal h = CompositionLocalsKt.LocalDensity;

    public static final ProvidableCompositionLocal n = CompositionLocalsKt.LocalLayoutDirection;
    public static final ProvidableCompositionLocal s = CompositionLocalsKt.LocalUriHandler;

    /**
     * LocalWindowInfo (the window's container size, read by WindowMetricsUtil): an ex2 whose size
     * is IntSize.Zero until a host gives a factory; this host provides none.
     */
    public static final ProvidableCompositionLocal u = CompositionLocalKt.staticCompositionLocalOf(ex2::new);

    /**
     * LocalCursorBlinkEnabled (whether a text field's cursor blinks; ComposeLambdaBody's default
     * kind): true, Compose's default.
     */
    public static final ProvidableCompositionLocal y = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.TRUE);

    /**
     * A composition local read where no value is provided and the local has no default
     * (CompositionLocalDefaults kinds 2 and 3): fails as Compose does, "CompositionLocal NAME not
     * present".
     */
    public static void b(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
