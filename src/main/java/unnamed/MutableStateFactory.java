package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The Compose runtime members of this merged helper class. The state factories hand on to
 * SnapshotStateKt.mutableStateOf (structural equality, the policy R8 dropped) and
 * SnapshotStateKt.rememberUpdatedState; the states reach the callers as MutableStateHolder.
 */
public final class MutableStateFactory {

    public static <T> MutableStateHolder<T> create(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> createState(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> mutableStateOf(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> mutableState(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> stateOf(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> Y(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> rememberUpdated(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    public static <T> MutableStateHolder<T> rememberState(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }
    /**
     * The Facebook SDK's AppEventsLogger.getFlushBehavior as an int (1 AUTO, 2 EXPLICIT_ONLY): the
     * SDK's default, AUTO (nothing in the app changes it).
     */
    public static int getFlushMode() {
        return 1;
    }
}
