package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The Compose runtime members of this merged helper class. The state factories hand on to
 * SnapshotStateKt.mutableStateOf (structural equality, the policy R8 dropped) and
 * SnapshotStateKt.rememberUpdatedState; the states reach the callers as MutableStateHolder.
 */
public final class StateFactory {

    public static <T> MutableStateHolder<T> create(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> createState(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> mutableStateOf(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> Y(T value) {
        return new MutableStateHolder<>(value);
    }

    public static <T> MutableStateHolder<T> rememberUpdatedState(T value, Composer composer) {
        return new MutableStateHolder<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /**
     * A custom program left out of a student's program list: the school's home holds it, so it
     * is on the home screen instead (MutableStateFactory.isProgramOwned).
     */
    public static boolean isExcludedForGroups(String programId, com.zalberio.completetrainerapps.api.data.APIUser user,
            java.util.List groups) {
        return MutableStateFactory.isProgramOwned(programId, user, groups);
    }

    /** The colour of a custom program by its colour index (ColorPalette.programColor). */
    public static ColorPair colorPairOf(int colorIndex) {
        return ColorPalette.programColor(colorIndex);
    }
}
