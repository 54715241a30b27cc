package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * STAND-IN: the merged layout container ComposableBlock renders (nothing in the code makes a
 * ComposableBlock): it composes its content as is, the enabled flag read by no one.
 */
public final class ContentContainer {
    private ContentContainer() {
    }

    public static void render(int changed, ComposableLambda content, Composer composer, boolean enabled) {
        content.invoke(composer, Integer.valueOf(changed & 14));
    }
}
