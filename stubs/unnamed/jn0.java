package unnamed;

import kotlin.collections.CollectionsKt;

/** STAND-IN: the R8 bag jn0 as SuspendLambdaTask calls it: R is Kotlin's collectionSizeOrDefault. */
public final class jn0 {
    private jn0() {
    }

    public static int R(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
