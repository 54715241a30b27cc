package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * R8-merged class: only its Compose UI members are here (the Compose UI composition locals);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings("rawtypes")
public final class ResourceLocals {
    private ResourceLocals() {
    }

    public static final ProvidableCompositionLocal localResources = AndroidCompositionLocals_androidKt.LocalResources;

    public static final ProvidableCompositionLocal LOCAL = AndroidCompositionLocals_androidKt.LocalResources;
}
