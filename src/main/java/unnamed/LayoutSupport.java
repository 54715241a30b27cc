package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its Compose UI members are here (clip modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class LayoutSupport {
    private LayoutSupport() {
    }

    /** ClipKt.clip. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Compose's Canvas(modifier) with the drawing already in the modifier: a Spacer (ProgressIndicatorKt2). */
    public static void drawCanvas(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
