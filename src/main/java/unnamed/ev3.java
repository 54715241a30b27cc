package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holder: a snapshot MutableState of the Compose runtime built with a given mutation policy
 * (SnapshotStateKt.mutableStateOf(value, policy)), under the name some callers use.
 */
public class ev3<T> extends MutableStateHolder<T> {
    public ev3(T value, SnapshotMutationPolicy<T> policy) {
        super(SnapshotStateKt.mutableStateOf(value, policy));
    }
}
