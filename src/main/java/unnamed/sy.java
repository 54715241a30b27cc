package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/**
 * R8-merged static bag: static members of several libraries under one name. The members here are
 * kotlin.collections' (setOf, copyInto); other parts add their own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class sy {
    private sy() {
    }

    /** setOf(vararg elements) */
    public static Set x0(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    /** source.copyInto(destination, destinationOffset, startIndex, endIndex) */
    public static Object[] c0(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** ArraysKt.drop(array, 2) (the calendar's weekday names after the two empty first entries). */
    public static List j0(Object[] elements) {
        return ArraysKt.drop(elements, 2);
    }
}
