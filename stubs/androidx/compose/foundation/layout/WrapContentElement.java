// Stand-in for Compose Foundation's androidx.compose.foundation.layout.WrapContentElement (Compose
// UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;
import java.util.Collections;
import java.util.Objects;
import kotlin.Unit;

/**
 * Lets what it decorates take its own size (dropping the incoming minimum, or, unbounded, the
 * maximum too) and places it by the alignment in the space the incoming constraints require.
 */
public final class WrapContentElement extends ModifierNodeElement<WrapContentElement.WrapContentNode> {
    public final Alignment alignment;
    public final boolean unbounded;
    /** Only the width is wrapped (wrapContentWidth); the height keeps the incoming constraints. */
    public final boolean widthOnly;

    public WrapContentElement(Alignment alignment, boolean unbounded) {
        this(alignment, unbounded, false);
    }

    public WrapContentElement(Alignment alignment, boolean unbounded, boolean widthOnly) {
        this.alignment = alignment;
        this.unbounded = unbounded;
        this.widthOnly = widthOnly;
    }

    @Override
    public WrapContentNode create() {
        WrapContentNode node = new WrapContentNode();
        update(node);
        return node;
    }

    @Override
    public void update(WrapContentNode node) {
        node.alignment = this.alignment;
        node.unbounded = this.unbounded;
        node.widthOnly = this.widthOnly;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WrapContentElement && ((WrapContentElement) other).alignment.equals(this.alignment)
                && ((WrapContentElement) other).unbounded == this.unbounded
                && ((WrapContentElement) other).widthOnly == this.widthOnly;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.alignment, this.unbounded, this.widthOnly);
    }

    public static final class WrapContentNode extends Modifier.Node implements LayoutModifierNode {
        Alignment alignment;
        boolean unbounded;
        boolean widthOnly;

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            long wrapped = Constraints.create(0,
                    this.unbounded ? Constraints.Infinity : Constraints.maxWidth(constraints),
                    this.widthOnly ? Constraints.minHeight(constraints) : 0,
                    this.unbounded && !this.widthOnly ? Constraints.Infinity : Constraints.maxHeight(constraints));
            Placeable placeable = measurable.measure(wrapped);
            int width = Constraints.constrainWidth(constraints, placeable.width);
            int height = Constraints.constrainHeight(constraints, placeable.height);
            return scope.layout(width, height, Collections.emptyMap(), placementScope -> {
                long position = this.alignment.align(IntSize.pack(placeable.width, placeable.height),
                        IntSize.pack(width, height), scope.getLayoutDirection());
                placementScope.place(placeable, position, 0f);
                return Unit.INSTANCE;
            });
        }
    }
}
