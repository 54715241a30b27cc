// Stand-in for Compose Foundation's androidx.compose.foundation.layout.SizeElement (Compose UI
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

/**
 * Bounds (dp) on the size of what it decorates; a NaN bound is not given. With enforceIncoming
 * the bounds are coerced into the incoming constraints, otherwise they replace them (required
 * size).
 */
public final class SizeElement extends ModifierNodeElement<SizeElement.SizeNode> {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    @Override
    public SizeNode create() {
        SizeNode node = new SizeNode();
        update(node);
        return node;
    }

    @Override
    public void update(SizeNode node) {
        node.minWidth = this.minWidth;
        node.minHeight = this.minHeight;
        node.maxWidth = this.maxWidth;
        node.maxHeight = this.maxHeight;
        node.enforceIncoming = this.enforceIncoming;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement that = (SizeElement) other;
        return Float.compare(that.minWidth, this.minWidth) == 0 && Float.compare(that.minHeight, this.minHeight) == 0
                && Float.compare(that.maxWidth, this.maxWidth) == 0 && Float.compare(that.maxHeight, this.maxHeight) == 0
                && that.enforceIncoming == this.enforceIncoming;
    }

    @Override
    public int hashCode() {
        return (((Float.hashCode(this.minWidth) * 31 + Float.hashCode(this.minHeight)) * 31
                + Float.hashCode(this.maxWidth)) * 31 + Float.hashCode(this.maxHeight)) * 31
                + Boolean.hashCode(this.enforceIncoming);
    }

    /**
     * Only measure is given in this stub. Compose's SizeNode also answers the intrinsic width and
     * height queries: it returns a fixed target size when there is one, and otherwise keeps the
     * content's own intrinsic size within the bounds.
     */
    public static final class SizeNode extends Modifier.Node implements LayoutModifierNode {
        float minWidth;
        float minHeight;
        float maxWidth;
        float maxHeight;
        boolean enforceIncoming;

        private static int px(MeasureScope scope, float dp, int unset) {
            return Float.isNaN(dp) ? unset : Math.max(0, scope.roundToPx(dp));
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            int maxW = px(scope, this.maxWidth, Constraints.Infinity);
            int maxH = px(scope, this.maxHeight, Constraints.Infinity);
            int minW = Math.min(px(scope, this.minWidth, 0), maxW);
            int minH = Math.min(px(scope, this.minHeight, 0), maxH);
            long target;
            if (this.enforceIncoming) {
                int inMinW = Constraints.minWidth(constraints);
                int inMaxW = Constraints.maxWidth(constraints);
                int inMinH = Constraints.minHeight(constraints);
                int inMaxH = Constraints.maxHeight(constraints);
                int newMinW = Float.isNaN(this.minWidth) ? inMinW : Math.max(inMinW, Math.min(inMaxW, minW));
                int newMaxW = Float.isNaN(this.maxWidth) ? inMaxW : Math.max(newMinW, Math.min(inMaxW, maxW));
                int newMinH = Float.isNaN(this.minHeight) ? inMinH : Math.max(inMinH, Math.min(inMaxH, minH));
                int newMaxH = Float.isNaN(this.maxHeight) ? inMaxH : Math.max(newMinH, Math.min(inMaxH, maxH));
                target = Constraints.create(newMinW, newMaxW, newMinH, newMaxH);
            } else {
                target = Constraints.create(
                        Float.isNaN(this.minWidth) ? Math.min(Constraints.minWidth(constraints), maxW) : minW,
                        Float.isNaN(this.maxWidth) ? Math.max(Constraints.maxWidth(constraints), minW) : maxW,
                        Float.isNaN(this.minHeight) ? Math.min(Constraints.minHeight(constraints), maxH) : minH,
                        Float.isNaN(this.maxHeight) ? Math.max(Constraints.maxHeight(constraints), minH) : maxH);
            }
            Placeable placeable = measurable.measure(target);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                placementScope.placeRelative(placeable, 0, 0);
                return Unit.INSTANCE;
            });
        }
    }
}
