package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (padding modifiers, Spacer);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /** PaddingKt.padding; mask bits 1, 2, 4, 8 zero start, top, end, bottom. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingKt.padding(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** PaddingKt.padding. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return PaddingKt.padding(modifier, horizontal, vertical);
    }

    /** Spacer, composer first as the code calls it. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The tail of a layout node: its content composed, then the node ended (when end is set). */
    public static void invokeContent(int changed, androidx.compose.runtime.internal.ComposableLambda content,
            androidx.compose.runtime.Composer composer, boolean end) {
        content.invoke(composer, changed);
        if (end) {
            composer.endNode();
        }
    }
}
