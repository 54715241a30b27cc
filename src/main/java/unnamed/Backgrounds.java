package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its Compose UI members are here (background modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class Backgrounds {
    private Backgrounds() {
    }

    /** BackgroundKt.background. */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return BackgroundKt.background(modifier, color, shape);
    }
}
