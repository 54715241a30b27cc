package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** STAND-IN: the empty item list R8 kept as its own object (TextDefaults' empty lazy list layout). */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
