package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The Compose runtime member of this merged helper class: the structural-equality mutation policy
 * of snapshot states.
 */
public final class AudioLog {
    public static final SnapshotMutationPolicy STRUCTURAL_EQUALITY = SnapshotStateKt.structuralEqualityPolicy();
}
