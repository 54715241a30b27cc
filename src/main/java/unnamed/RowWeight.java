package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** R8-merged bag: only this member is here: fillRemaining = Modifier.weight(1f) in a Row (fill). */
public final class RowWeight {
    private RowWeight() {
    }

    public static Modifier fillRemaining() {
        return new LayoutWeightElement(1.0F, true);
    }
}
