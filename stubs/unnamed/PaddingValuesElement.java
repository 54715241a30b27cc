/*
 * Pads the decorated layout. The child is measured in constraints shrunk by the rounded padding.
 * The layout takes the child's size plus the padding, kept within the constraints, and the child
 * sits at the left and top offsets.
 */
package unnamed;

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
 * STAND-IN: Compose foundation's PaddingValuesElement (Modifier.padding(PaddingValues)): space
 * around what it decorates, left and right by the layout direction.
 */
public final class PaddingValuesElement extends ModifierNodeElement<PaddingValuesElement.Node> {
    public final EdgePadding paddingValues;

    public PaddingValuesElement(EdgePadding paddingValues) {
        this.paddingValues = paddingValues;
    }

    @Override
    public Node create() {
        return new Node(this.paddingValues);
    }

    @Override
    public void update(Node node) {
        node.paddingValues = this.paddingValues;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaddingValuesElement && ((PaddingValuesElement) other).paddingValues.equals(this.paddingValues);
    }

    @Override
    public int hashCode() {
        return this.paddingValues.hashCode();
    }

    public static final class Node extends Modifier.Node implements LayoutModifierNode {
        EdgePadding paddingValues;

        Node(EdgePadding paddingValues) {
            this.paddingValues = paddingValues;
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            int left = scope.roundToPx(this.paddingValues.leftFor(scope.getLayoutDirection()));
            int top = scope.roundToPx(this.paddingValues.top);
            int horizontal = left + scope.roundToPx(this.paddingValues.rightFor(scope.getLayoutDirection()));
            int vertical = top + scope.roundToPx(this.paddingValues.bottom);
            Placeable placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
            int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
            int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
            return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
                Placeable.PlacementScope.place(placementScope, placeable, left, top);
                return Unit.INSTANCE;
            });
        }
    }
}
