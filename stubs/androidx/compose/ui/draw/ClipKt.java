// Stand-in for Compose UI's androidx.compose.ui.draw.ClipKt (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

public final class ClipKt {
    private ClipKt() {
    }

    /** Clips what the modifier decorates to the shape. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, new ClipBlock(shape));
    }

    /** The layer block of a clip; clips to equal shapes are equal. */
    private static final class ClipBlock implements kotlin.jvm.functions.Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
        private final Shape shape;

        ClipBlock(Shape shape) {
            this.shape = shape;
        }

        @Override
        public Unit invoke(androidx.compose.ui.graphics.GraphicsLayerScope layer) {
            layer.setShape(this.shape);
            layer.setClip(true);
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ClipBlock && ((ClipBlock) other).shape.equals(this.shape);
        }

        @Override
        public int hashCode() {
            return this.shape.hashCode();
        }
    }
}
