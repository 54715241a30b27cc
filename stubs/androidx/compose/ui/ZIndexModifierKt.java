// Stand-in for Compose UI's androidx.compose.ui.ZIndexModifierKt (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Collections;
import kotlin.Unit;

public final class ZIndexModifierKt {
    private ZIndexModifierKt() {
    }

    /** Draws what the modifier decorates over its siblings of a lower z-index (and hit-tests it before them). */
    public static Modifier zIndex(Modifier modifier, float zIndex) {
        return modifier.then(new ZIndexElement(zIndex));
    }

    static final class ZIndexElement extends ModifierNodeElement<ZIndexNode> {
        final float zIndex;

        ZIndexElement(float zIndex) {
            this.zIndex = zIndex;
        }

        @Override
        public ZIndexNode create() {
            ZIndexNode node = new ZIndexNode();
            node.zIndex = this.zIndex;
            return node;
        }

        @Override
        public void update(ZIndexNode node) {
            node.zIndex = this.zIndex;
        }

        /**
         * Equality here uses ==, so a NaN zIndex never equals itself and 0 equals -0. Compose's
         * data-class element compares the float with Float.compare, which equates NaN with NaN and
         * tells 0 from -0.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof ZIndexElement && ((ZIndexElement) other).zIndex == this.zIndex;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.zIndex);
        }
    }

    static final class ZIndexNode extends Modifier.Node implements LayoutModifierNode {
        float zIndex;

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.getWidth(), placeable.getHeight(), Collections.emptyMap(), placementScope -> {
                placementScope.place(placeable, 0, 0, this.zIndex);
                return Unit.INSTANCE;
            });
        }
    }
}
