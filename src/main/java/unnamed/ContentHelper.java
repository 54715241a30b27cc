package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Holder: a layout node's content composed, then the node ended (LayoutHelpers.invokeContent). */
public final class ContentHelper {
    private ContentHelper() {
    }

    public static void invokeContent(int changed, ComposableLambda content, Composer composer, boolean end) {
        LayoutHelpers.invokeContent(changed, content, composer, end);
    }
}
