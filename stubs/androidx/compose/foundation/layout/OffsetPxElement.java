// Stand-in for Compose Foundation's androidx.compose.foundation.layout.OffsetPxElement (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import java.util.Collections;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Moves what it decorates by the pixel offset a block gives (x follows the layout direction). */
public final class OffsetPxElement extends ModifierNodeElement<OffsetPxElement.OffsetPxNode> {
    /**
     * Unlike Compose Foundation's element, this one has no rtlAware flag, so x always follows the
     * layout direction; it acts like offset(block) and never like absoluteOffset(block).
     */
    public final Function1<? super Density, IntOffset> offset;

    public OffsetPxElement(Function1<? super Density, IntOffset> offset) {
        this.offset = offset;
    }

    @Override
    public OffsetPxNode create() {
        OffsetPxNode node = new OffsetPxNode();
        node.offset = this.offset;
        return node;
    }

    @Override
    public void update(OffsetPxNode node) {
        node.offset = this.offset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetPxElement && Objects.equals(((OffsetPxElement) other).offset, this.offset);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.offset);
    }

    public static final class OffsetPxNode extends Modifier.Node implements LayoutModifierNode {
        Function1<? super Density, IntOffset> offset;

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                long position = this.offset.invoke(scope).packedValue;
                // Compose Foundation's node places the content here with placeRelativeWithLayer,
                // so the move happens on a graphics layer; this stub uses placeRelative and makes
                // no layer.
                placementScope.placeRelative(placeable, IntOffset.getX(position), IntOffset.getY(position));
                return Unit.INSTANCE;
            });
        }
    }
}
