package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * R8-merged static bag. The members here are the Kotlin runtime's (kotlin.collections), handing on
 * to it; other parts add their own members.
 */
public final class Builders {
    private Builders() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** mutableStateOf(value) (the runtime's, as MutableStateHolder). */
    public static MutableStateHolder mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }
}
