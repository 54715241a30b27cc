// Stand-in for Compose Foundation's androidx.compose.foundation.ImageKt (Compose UI cannot be had
// here; see README "Stand-ins"): Image, a layout sized to and drawing a painter.
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Constraints;
import java.util.Collections;
import kotlin.Unit;

public final class ImageKt {
    private static final MeasurePolicy IMAGE_MEASURE_POLICY = (scope, measurables, constraints) -> scope.layout(
            Constraints.minWidth(constraints), Constraints.minHeight(constraints), Collections.emptyMap(),
            placementScope -> Unit.INSTANCE);

    private ImageKt() {
    }

    /**
     * The painter, sized to its intrinsic size within the constraints. Bit i of defaults set means
     * the i-th argument was left out (modifier 2, alignment 3: Center, contentScale 4: Fit, alpha 5:
     * 1, colorFilter 6: none). contentDescription is for accessibility.
     */
    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        Modifier actualModifier = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        Alignment actualAlignment = (defaults & 8) != 0 || alignment == null ? Alignment.Center : alignment;
        ContentScale actualScale = (defaults & 0x10) != 0 || contentScale == null ? ContentScale.Fit : contentScale;
        float actualAlpha = (defaults & 0x20) != 0 ? 1f : alpha;
        ColorFilter actualFilter = (defaults & 0x40) != 0 ? null : colorFilter;
        Modifier imageModifier = PainterModifierKt.paint(ClipKt.clip(actualModifier, RectangleShapeKt.RectangleShape), painter, true,
                actualAlignment, actualScale, actualAlpha, actualFilter);
        LayoutKt.Layout(imageModifier, IMAGE_MEASURE_POLICY, composer, 0, 0);
    }
}
