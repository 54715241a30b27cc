package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holder: the Compose runtime's "nothing remembered yet" marker, Composer.Companion.getEmpty().
 */
public final class ir0 {
    public static final Object a = Composer.Companion.getEmpty();

    private ir0() {
    }
}
