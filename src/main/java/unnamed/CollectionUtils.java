package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions under the name the code calls them by (a merged class; each member
 * hands on to kotlin.collections).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The first element; an empty list throws NoSuchElementException. */
    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    /** The last element; an empty list throws NoSuchElementException. */
    public static <T> T last(List<T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T getLast(List<T> list) {
        return CollectionsKt.last(list);
    }
}
