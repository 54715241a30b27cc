package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Holder: the Compose runtime's derivedStateOf under the names its callers use; the state reaches
 * them as MutableStateHolder.
 */
public final class DerivedStates {

    public static <T> MutableStateHolder<T> derivedStateOf(Function0<? extends T> calculation) {
        return new MutableStateHolder<>(SnapshotStateKt.derivedStateOf(calculation));
    }

    public static <T> MutableStateHolder<T> derived(Function0<? extends T> calculation) {
        return derivedStateOf(calculation);
    }
}
