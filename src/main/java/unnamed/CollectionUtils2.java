package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged static bag. The members here are kotlin.collections' (addAll, removeAll with a
 * predicate); the elements' source comes first, as the callers pass it. Other parts add their own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** destination.addAll(elements) */
    public static boolean addAllTo(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    /** destination.addAll(elements) */
    public static boolean addAll(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    /** list.removeAll(predicate) */
    public static boolean removeMatching(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** list.removeAll(predicate) */
    public static boolean U(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
