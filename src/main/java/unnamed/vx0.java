package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged static bag: only its Compose member is here (s: the end of an inlined Box, its content
 * composed in the BoxScope, then the node (or group) closed), handing on to the canonical code.
 */
public final class vx0 {
    private vx0() {
    }

    @SuppressWarnings("unchecked")
    public static void s(int changed, Function3 content, Composer composer, boolean isNode) {
        content.invoke(BoxScopeInstance.INSTANCE, composer, changed | 6);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
