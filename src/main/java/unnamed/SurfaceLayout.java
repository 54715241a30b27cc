package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its Compose UI members are here (weight modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class SurfaceLayout {
    private SurfaceLayout() {
    }

    /** A weight of 1 that fills its share (RowScope/ColumnScope.weight). */
    public static Modifier weighted() {
        return new LayoutWeightElement(1f, true);
    }
}
