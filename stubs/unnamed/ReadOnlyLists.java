package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Holder: Kotlin's optimizeReadOnlyList under the name ScreenFactory calls. */
public final class ReadOnlyLists {
    private ReadOnlyLists() {
    }

    public static List optimize(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
