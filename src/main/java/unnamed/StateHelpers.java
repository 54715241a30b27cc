package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holder: the Compose runtime's rememberUpdatedState under the name its callers use; the state
 * reaches them as MutableStateHolder.
 */
public final class StateHelpers {

    public static <T> MutableStateHolder<T> rememberUpdated(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }
}
