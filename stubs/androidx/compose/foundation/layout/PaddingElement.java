// Stand-in for Compose Foundation's androidx.compose.foundation.layout.PaddingElement (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.unit.Constraints;
import java.util.Collections;
import kotlin.Unit;

/** Space (dp) around what it decorates; start and end follow the layout direction. */
public final class PaddingElement extends ModifierNodeElement<PaddingElement.PaddingNode> {
    /**
     * Unlike Compose Foundation's PaddingElement, this stub has no rtlAware flag. Start and end
     * always follow the layout direction, so absolute left and right padding cannot be given.
     */
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement(float start, float top, float end, float bottom) {
        if (start < 0f || top < 0f || end < 0f || bottom < 0f) {
            throw new IllegalArgumentException("Padding must be non-negative");
        }
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public PaddingNode create() {
        return new PaddingNode(this.start, this.top, this.end, this.bottom);
    }

    @Override
    public void update(PaddingNode node) {
        node.start = this.start;
        node.top = this.top;
        node.end = this.end;
        node.bottom = this.bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaddingElement)) {
            return false;
        }
        PaddingElement that = (PaddingElement) other;
        return that.start == this.start && that.top == this.top && that.end == this.end && that.bottom == this.bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.start) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.end)) * 31
                + Float.hashCode(this.bottom);
    }

    public static final class PaddingNode extends Modifier.Node implements LayoutModifierNode {
        float start;
        float top;
        float end;
        float bottom;

        PaddingNode(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            int start = scope.roundToPx(this.start);
            int top = scope.roundToPx(this.top);
            int horizontal = start + scope.roundToPx(this.end);
            int vertical = top + scope.roundToPx(this.bottom);
            Placeable placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
            int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
            int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
            return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
                placementScope.placeRelative(placeable, start, top);
                return Unit.INSTANCE;
            });
        }
    }
}
