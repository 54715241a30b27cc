package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * R8-merged class: only its Compose UI members are here (the Compose UI composition locals);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings("rawtypes")
public final class LocalKeys {
    private LocalKeys() {
    }

    public static final ProvidableCompositionLocal RESOURCES = AndroidCompositionLocals_androidKt.LocalResources;

    public static final ProvidableCompositionLocal CONTEXT = AndroidCompositionLocals_androidKt.LocalContext;

    public static final ProvidableCompositionLocal contextKey = AndroidCompositionLocals_androidKt.LocalContext;

    /** Compose UI's resource id cache (painterResource's TypedValues), one for the process. */
    public static final ProvidableCompositionLocal VECTOR_CACHE = CompositionLocalKt.staticCompositionLocalOf(ResourceCache::new);

    /** Compose UI's vector image cache (painterResource's parsed vectors), one for the process. */
    public static final ProvidableCompositionLocal PAINTER_CACHE = CompositionLocalKt.staticCompositionLocalOf(PainterCache::new);
}
