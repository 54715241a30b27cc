package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holder: the Compose runtime's "nothing remembered yet" marker, Composer.Companion.getEmpty().
 */
public final class RememberSlot {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
