package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * R8-merged static bag. The member here is kotlin.collections' last(); other parts add their own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListHelpers {
    private ListHelpers() {
    }

    /** list.last() (NoSuchElementException on an empty list) */
    public static Object lastElement(List list) {
        return CollectionsKt.last(list);
    }

    /** kotlin.collections' listOf(vararg elements). */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
