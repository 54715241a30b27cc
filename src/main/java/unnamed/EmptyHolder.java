package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holder: the Compose runtime's "nothing remembered yet" marker, Composer.Companion.getEmpty(),
 * under the names its callers read it by.
 */
public final class EmptyHolder {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;
    public static final Object INSTANCE = EMPTY;
    public static final Object a = EMPTY;

    private EmptyHolder() {
    }
}
