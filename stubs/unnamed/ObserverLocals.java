// Stand-in for Compose UI's LocalPinnableContainer (see README "Stand-ins"): the pinnable item the
// content is in, null outside a lazy layout.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ObserverLocals {
    public static final ProvidableCompositionLocal LOCAL = CompositionLocalKt.compositionLocalOf(
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    private ObserverLocals() {
    }
}
