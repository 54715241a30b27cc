package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holder: the Compose runtime's "nothing remembered yet" marker, Composer.Companion.getEmpty().
 */
public final class ComposerCompanion {
    public static final Object Empty = Composer.Companion.getEmpty();
    public static final Object EMPTY = Empty;

    private ComposerCompanion() {
    }
}
