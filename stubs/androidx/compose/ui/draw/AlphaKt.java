// Stand-in for Compose UI's androidx.compose.ui.draw.AlphaKt (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaKt {
    private AlphaKt() {
    }

    /** Draws what the modifier decorates with the given opacity (0..1). */
    public static Modifier alpha(Modifier modifier, float alpha) {
        return alpha == 1f ? modifier : GraphicsLayerModifierKt.graphicsLayer(modifier, new AlphaBlock(alpha));
    }

    private static final class AlphaBlock implements Function1<GraphicsLayerScope, Unit> {
        private final float alpha;

        AlphaBlock(float alpha) {
            this.alpha = alpha;
        }

        @Override
        public Unit invoke(GraphicsLayerScope layer) {
            // Only the alpha is set on the layer. Compose's alpha also turns clip on, so in this
            // stub content drawn outside the bounds is not clipped.
            layer.setAlpha(this.alpha);
            return Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof AlphaBlock && ((AlphaBlock) other).alpha == this.alpha;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.alpha);
        }
    }
}
