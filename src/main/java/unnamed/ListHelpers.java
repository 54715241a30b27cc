package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * R8-merged static bag. The member here is kotlin.collections' lastOrNull(); other parts add their own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListHelpers {
    private ListHelpers() {
    }

    /** list.lastOrNull(): its caller (MainMenuBuilder's bottom divider) reads null for an empty list. */
    public static Object lastElement(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** kotlin.collections' listOf(vararg elements). */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
