/*
 * Layout modifier that fixes the child's width to a fraction of an observed size when that size is
 * known and otherwise passes the width constraints through. Height constraints are never changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;

public final class ScaledLayoutModifier extends Modifier.Node implements LayoutModifierNode {
    public float fraction;
    public IntCounter sizeState;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        IntCounter state = this.sizeState;
        int scaled;
        // A missing state, or Int.MAX_VALUE in sizeState, means no known size; for a value of 200
        // and a fraction of 0.5 the width becomes 100.
        if(state != null && ((Number)state.getValue()).intValue() != 0x7FFFFFFF) {
            scaled = Math.round(((Number)state.getValue()).floatValue() * this.fraction);
        }
        else {
            scaled = 0x7FFFFFFF;
        }
        int minWidth = scaled != 0x7FFFFFFF ? scaled : et0.minWidth(constraints);
        int minHeight = et0.minHeight(constraints);
        // A known scaled width is used as both minimum and maximum, forcing the child to exactly
        // that width.
        Placeable placeable = measurable.measure(ConstraintsFactory.of(minWidth, scaled == 0x7FFFFFFF ? et0.maxWidth(constraints) : scaled, minHeight, et0.maxHeight(constraints)));
        int width = placeable.width;
        int height = placeable.height;
        PlaceCallback place = new PlaceCallback(placeable, (byte) 11);
        return scope.layout(width, height, EmptyLines.INSTANCE, place);
    }
}
