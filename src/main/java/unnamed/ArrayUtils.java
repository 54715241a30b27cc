package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array functions under the name the code calls them by (a merged class; each member
 * hands on to kotlin.collections.ArraysKt).
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** source.copyInto(destination, destinationOffset, startIndex, endIndex), the ints first. */
    public static void copyRangeInto(int destinationOffset, int startIndex, int endIndex, Object[] source,
            Object[] destination) {
        ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * source.copyInto(destination, ...) as the outlined $default call: mask bit 2 takes the default
     * destination offset (0), bit 4 the default start (0), bit 8 the default end (source's size).
     */
    public static void copyInto(int destinationOffset, int endIndex, int mask, Object[] source, Object[] destination) {
        ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0,
                (mask & 8) != 0 ? source.length : endIndex);
    }

    /** The int[] form of copyInto above. */
    public static void copyInts(int destinationOffset, int endIndex, int mask, int[] source, int[] destination) {
        ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0,
                (mask & 8) != 0 ? source.length : endIndex);
    }

    public static void copyLongs(long[] source, long[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyPrefix(Object[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** array.getOrNull(index); the index comes first. */
    public static <T> T getOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> int indexOfElement(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> int lastIndexOfElement(T[] array, T element) {
        return ArraysKt.lastIndexOf(array, element);
    }

    public static <T> Set<T> toSet(T[] array) {
        return ArraysKt.toSet(array);
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    /** array.fill(null) */
    public static void clear(Object[] array) {
        ArraysKt.fill(array, null, 0, array.length);
    }

    /** array.fill(null, fromIndex, toIndex) */
    public static void clear(Object[] array, int fromIndex, int toIndex) {
        ArraysKt.fill(array, null, fromIndex, toIndex);
    }

    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        ArraysKt.fill(array, null, fromIndex, toIndex);
    }
}
