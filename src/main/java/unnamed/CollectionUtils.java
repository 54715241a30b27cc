package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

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

    /** first + second, a new ArrayList (Kotlin's Collection.plus builds one). */
    public static <T> ArrayList<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return (ArrayList<T>) CollectionsKt.plus(first, second);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** A copy to iterate over while the original may change. */
    public static <T> List<T> r0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> toMutableCopy(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** The first step of distinct(): the elements in a set, in their order. */
    public static <T> Set<T> copyOf(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** list.getOrNull(index); the index comes first. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** iterable.drop(count); the count comes first. */
    public static <T> List<T> drop(int count, Iterable<? extends T> iterable) {
        return CollectionsKt.drop(iterable, count);
    }

    /**
     * joinToString(separator, transform = ...), as the outlined $default call: each bit of the mask
     * (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated) takes that parameter's default.
     */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, "", "", -1, "...",
                transform);
    }
}
