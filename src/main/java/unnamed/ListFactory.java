package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * R8-merged static bag. The member here is kotlin.collections' listOf(vararg); other parts add
 * their own (the persistent list builder).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListFactory {
    private ListFactory() {
    }

    /** listOf(vararg elements) */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The companion R8 left read before a builder is made. */
    public static final ListFactory INSTANCE = new ListFactory();

    /** A new persistent list builder (persistentListOf().builder()). */
    public ListBuilder builder() {
        return new ListBuilder();
    }
}
