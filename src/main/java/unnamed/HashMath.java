package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** R8-merged static helpers. This part's member: Kotlin's empty list (emptyList()). */
public final class HashMath {
    public static final List EMPTY = CollectionsKt.emptyList();

    private HashMath() {
    }
}
