package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: only its Compose UI members are here (background and graphics-layer modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class pi0 {
    private pi0() {
    }

    /** BackgroundKt.background. */
    public static Modifier l(Modifier modifier, long color, Shape shape) {
        return BackgroundKt.background(modifier, color, shape);
    }

    /** BackgroundKt.background in a rectangle. */
    public static Modifier m(Modifier modifier, long color) {
        return BackgroundKt.background(modifier, color, RectangleShapeKt.RectangleShape);
    }

    /** GraphicsLayerModifierKt.graphicsLayer. */
    public static Modifier D(Modifier modifier, Function1<? super GraphicsLayerScope, Unit> block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }
}
