package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN for a library comparison held as a function (ItemComparator kind 13): two values in
 * their natural order (Kotlin's compareValues; nulls first).
 */
public final class ComparatorHolder {
    private ComparatorHolder() {
    }

    public static final Function2<Object, Object, Integer> comparison =
            (a, b) -> ComparisonsKt.compareValues((Comparable) a, (Comparable) b);
}
