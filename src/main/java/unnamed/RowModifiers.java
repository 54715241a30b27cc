package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its Compose UI members are here (weight modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class RowModifiers {
    private RowModifiers() {
    }

    /** A weight of 1 that fills its share (RowScope/ColumnScope.weight). */
    public static Modifier weighted() {
        return new LayoutWeightElement(1f, true);
    }
}
