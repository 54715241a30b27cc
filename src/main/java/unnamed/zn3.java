package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The Compose runtime members of this merged helper class: Y = mutableStateOf (structural
 * equality), j0 = rememberUpdatedState; the states reach the callers as MutableStateHolder.
 */
public final class zn3 {

    public static <T> MutableStateHolder<T> Y(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> j0(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** A screen element's bounds recorded for the tips overlay (StateFactory.anchorModifier). */
    public static androidx.compose.ui.Modifier m0(Object element) {
        return StateFactory.anchorModifier(element);
    }
}
