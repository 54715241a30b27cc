package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holder: the Compose runtime's "nothing remembered yet" marker, Composer.Companion.getEmpty().
 */
public final class ComposerSentinel {
    public static final Object empty = Composer.Companion.getEmpty();
}
