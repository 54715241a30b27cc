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
 * STAND-IN for Compose foundation's windowInsetsPadding modifier (InsetsModifiers): the space of
 * the given window insets (cp5, in pixels) around what it decorates, read when it is measured.
 */
public final class InsetsPaddingElement extends ModifierNodeElement<InsetsPaddingElement.InsetsPaddingNode> {
    public final cp5 insets;

    public InsetsPaddingElement(cp5 insets) {
        this.insets = insets;
    }

    @Override
    public InsetsPaddingNode create() {
        return new InsetsPaddingNode(this.insets);
    }

    @Override
    public void update(InsetsPaddingNode node) {
        node.insets = this.insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsPaddingElement && ((InsetsPaddingElement) other).insets.equals(this.insets);
    }

    @Override
    public int hashCode() {
        return this.insets.hashCode();
    }

    public static final class InsetsPaddingNode extends Modifier.Node implements LayoutModifierNode {
        cp5 insets;

        InsetsPaddingNode(cp5 insets) {
            this.insets = insets;
        }

        /**
         * Unlike Compose foundation's windowInsetsPadding, this node passes on no consumed insets,
         * so a nested insets padding inside it pads by the same insets again instead of only by
         * what is left.
         */
        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            int left = this.insets.d(scope, scope.getLayoutDirection());
            int top = this.insets.b(scope);
            int horizontal = left + this.insets.c(scope, scope.getLayoutDirection());
            int vertical = top + this.insets.a(scope);
            Placeable placeable = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
            int width = Constraints.constrainWidth(constraints, placeable.width + horizontal);
            int height = Constraints.constrainHeight(constraints, placeable.height + vertical);
            return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
                placementScope.place(placeable, left, top);
                return Unit.INSTANCE;
            });
        }
    }
}
