package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Holder: kotlin.collections' listOf under the name MiscHelper uses. */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
