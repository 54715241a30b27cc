package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (listOf, buildList, lazy). Other parts add their own members
 * (selectable, pointer gestures).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class au6 {
    private au6() {
    }

    /** CollectionsKt.listOf(element). */
    public static List D(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(vararg elements). */
    public static List E(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** buildList's first step: CollectionsKt.createListBuilder. */
    public static List q() {
        return CollectionsKt.createListBuilder();
    }

    /** buildList's last step: CollectionsKt.build. */
    public static List h(List builder) {
        return CollectionsKt.build(builder);
    }

    /** LazyKt.lazy(mode, initializer). */
    public static Lazy B(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
