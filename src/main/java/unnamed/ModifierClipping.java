package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * R8-merged class: only its Compose UI members are here (clip modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ModifierClipping {
    private ModifierClipping() {
    }

    /** ClipKt.clip to the bounds. */
    public static Modifier clipToBounds(Modifier modifier) {
        return ClipKt.clip(modifier, RectangleShapeKt.RectangleShape);
    }
}
