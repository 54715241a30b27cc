// Stand-in for Compose Foundation's LocalSelectionRegistrar (see README "Stand-ins"): no selection
// container is ever provided, so the value is null.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public final class SelectionLocals {
    public static final ProvidableCompositionLocal registrar = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    private SelectionLocals() {
    }
}
