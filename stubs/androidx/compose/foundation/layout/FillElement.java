// Stand-in for Compose Foundation's androidx.compose.foundation.layout.FillElement (Compose UI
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

/** Makes what it decorates take a fraction of the incoming maximum width, height or both. */
public final class FillElement extends ModifierNodeElement<FillElement.FillNode> {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int BOTH = 2;

    public final int direction;
    public final float fraction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public FillNode create() {
        FillNode node = new FillNode();
        update(node);
        return node;
    }

    @Override
    public void update(FillNode node) {
        node.direction = this.direction;
        node.fraction = this.fraction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FillElement && ((FillElement) other).direction == this.direction
                && ((FillElement) other).fraction == this.fraction;
    }

    @Override
    public int hashCode() {
        return this.direction * 31 + Float.hashCode(this.fraction);
    }

    public static final class FillNode extends Modifier.Node implements LayoutModifierNode {
        int direction;
        float fraction;

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            int minWidth = Constraints.minWidth(constraints);
            int maxWidth = Constraints.maxWidth(constraints);
            int minHeight = Constraints.minHeight(constraints);
            int maxHeight = Constraints.maxHeight(constraints);
            if (this.direction != VERTICAL && maxWidth != Constraints.Infinity) {
                int width = Math.max(minWidth, Math.min(maxWidth, Math.round(maxWidth * this.fraction)));
                minWidth = width;
                maxWidth = width;
            }
            if (this.direction != HORIZONTAL && maxHeight != Constraints.Infinity) {
                int height = Math.max(minHeight, Math.min(maxHeight, Math.round(maxHeight * this.fraction)));
                minHeight = height;
                maxHeight = height;
            }
            Placeable placeable = measurable.measure(Constraints.create(minWidth, maxWidth, minHeight, maxHeight));
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                placementScope.placeRelative(placeable, 0, 0);
                return Unit.INSTANCE;
            });
        }
    }
}
