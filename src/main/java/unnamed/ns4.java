package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * The Compose runtime member of this merged helper class: b = derivedStateOf; the state reaches
 * the callers as MutableStateHolder.
 */
public final class ns4 {

    public static <T> MutableStateHolder<T> b(Function0<? extends T> calculation) {
        return new MutableStateHolder<>(SnapshotStateKt.derivedStateOf(calculation));
    }
}
