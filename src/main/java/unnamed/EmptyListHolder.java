package unnamed;

import kotlin.collections.EmptyList;

/** Holder: Kotlin's empty list (EmptyList.INSTANCE) under the names the code reads it by. */
public final class EmptyListHolder {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
    public static final EmptyList EMPTY = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }
}
