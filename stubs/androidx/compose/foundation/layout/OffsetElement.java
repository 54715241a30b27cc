// Stand-in for Compose Foundation's androidx.compose.foundation.layout.OffsetElement (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Collections;
import kotlin.Unit;

/** Moves what it decorates by (x, y) dp without changing its size; x follows the layout direction when rtlAware. */
public final class OffsetElement extends ModifierNodeElement<OffsetElement.OffsetNode> {
    public final float x;
    public final float y;
    public final boolean rtlAware;

    public OffsetElement(float x, float y, boolean rtlAware) {
        this.x = x;
        this.y = y;
        this.rtlAware = rtlAware;
    }

    @Override
    public OffsetNode create() {
        OffsetNode node = new OffsetNode();
        update(node);
        return node;
    }

    @Override
    public void update(OffsetNode node) {
        node.x = this.x;
        node.y = this.y;
        node.rtlAware = this.rtlAware;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetElement && ((OffsetElement) other).x == this.x && ((OffsetElement) other).y == this.y
                && ((OffsetElement) other).rtlAware == this.rtlAware;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.x) * 31 + Float.hashCode(this.y)) * 31 + Boolean.hashCode(this.rtlAware);
    }

    public static final class OffsetNode extends Modifier.Node implements LayoutModifierNode {
        float x;
        float y;
        boolean rtlAware;

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                int dx = scope.roundToPx(this.x);
                int dy = scope.roundToPx(this.y);
                if (this.rtlAware) {
                    placementScope.placeRelative(placeable, dx, dy);
                } else {
                    placementScope.place(placeable, dx, dy);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
