// Stand-in for Compose Material3's androidx.compose.material3.RippleKt (Compose UI cannot be had
// here; see README "Stand-ins"): ripple, the indication of a pressed component. The stand-in's
// ripple is a plain press highlight: while pressed, the component is covered with its color at a
// tenth of its alpha (black when unspecified), over its bounds (bounded) or a circle around them.
package androidx.compose.material3;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;
import java.util.Objects;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RippleKt {
    private RippleKt() {
    }

    /** radius is in dp; NaN (Dp.Unspecified) means the component's size. */
    public static IndicationNodeFactory ripple(boolean bounded, float radius, long color) {
        return new RippleNodeFactory(bounded, radius, color);
    }

    private static final class RippleNodeFactory implements IndicationNodeFactory {
        private final boolean bounded;
        private final float radius;
        private final long color;

        RippleNodeFactory(boolean bounded, float radius, long color) {
            this.bounded = bounded;
            this.radius = radius;
            this.color = color;
        }

        @Override
        public Modifier.Node create(InteractionSource interactionSource) {
            return new RippleNode(interactionSource, this.bounded, this.radius, this.color);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof RippleNodeFactory)) {
                return false;
            }
            RippleNodeFactory f = (RippleNodeFactory) other;
            return f.bounded == this.bounded && Float.compare(f.radius, this.radius) == 0 && f.color == this.color;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.bounded, this.radius, this.color);
        }
    }

    private static final class RippleNode extends Modifier.Node implements DrawModifierNode {
        private final InteractionSource interactionSource;
        private final boolean bounded;
        private final float radius;
        private final long color;
        private int pressCount;

        RippleNode(InteractionSource interactionSource, boolean bounded, float radius, long color) {
            this.interactionSource = interactionSource;
            this.bounded = bounded;
            this.radius = radius;
            this.color = color;
        }

        @Override
        public void onAttach() {
            FlowCollector<Object> collector = (interaction, continuation) -> {
                // Only press, release and cancel change the count here; Material 3's ripple also
                // draws state layers for hover, focus and drag interactions, which this stub only
                // answers with a redraw.
                if (interaction instanceof PressInteraction.Press) {
                    this.pressCount++;
                } else if (interaction instanceof PressInteraction.Release || interaction instanceof PressInteraction.Cancel) {
                    this.pressCount = Math.max(0, this.pressCount - 1);
                }
                invalidateDraw();
                return Unit.INSTANCE;
            };
            BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (scope, continuation) -> this.interactionSource.getInteractions().collect(collector, continuation));
        }

        @Override
        public void draw(ContentDrawScope scope) {
            scope.drawContent();
            if (this.pressCount > 0) {
                // An unspecified colour falls back to black in this stub, whereas Material 3's
                // ripple uses the local content colour.
                long base = Color.isSpecified(this.color) ? this.color : Color.Black;
                long highlight = Color.copy(base, Color.getAlpha(base) * 0.1f);
                long size = scope.getSize();
                if (this.bounded) {
                    scope.drawRect(highlight, Offset.Zero, size, 1f, null);
                } else {
                    float r = Float.isNaN(this.radius)
                            ? (float) Math.hypot(Size.getWidth(size), Size.getHeight(size)) / 2f : scope.toPx(this.radius);
                    scope.drawCircle(highlight, r, Offset.pack(Size.getWidth(size) / 2f, Size.getHeight(size) / 2f), 1f,
                            null);
                }
            }
        }
    }
}
