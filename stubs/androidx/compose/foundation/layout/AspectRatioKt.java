// Stand-in for Compose Foundation's androidx.compose.foundation.layout.AspectRatio (Compose UI
// cannot be had here; see README "Stand-ins"): sizes what it decorates to width / height = ratio,
// inside the incoming constraints (from the maximum width, else the maximum height).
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

public final class AspectRatioKt {
    private AspectRatioKt() {
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        if (!(ratio > 0f)) {
            throw new IllegalArgumentException("aspectRatio " + ratio + " must be > 0");
        }
        return modifier.then(new AspectRatioElement(ratio, matchHeightConstraintsFirst));
    }

    public static final class AspectRatioElement extends ModifierNodeElement<AspectRatioNode> {
        final float ratio;
        final boolean heightFirst;

        AspectRatioElement(float ratio, boolean heightFirst) {
            this.ratio = ratio;
            this.heightFirst = heightFirst;
        }

        @Override
        public AspectRatioNode create() {
            AspectRatioNode node = new AspectRatioNode();
            update(node);
            return node;
        }

        @Override
        public void update(AspectRatioNode node) {
            node.ratio = this.ratio;
            node.heightFirst = this.heightFirst;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof AspectRatioElement && ((AspectRatioElement) other).ratio == this.ratio
                    && ((AspectRatioElement) other).heightFirst == this.heightFirst;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.ratio) * 31 + Boolean.hashCode(this.heightFirst);
        }
    }

    public static final class AspectRatioNode extends Modifier.Node implements LayoutModifierNode {
        float ratio;
        boolean heightFirst;

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            long target = constraints;
            int maxWidth = Constraints.maxWidth(constraints);
            int maxHeight = Constraints.maxHeight(constraints);
            // Only the maximum width and height are tried here, and a size below the minimum is
            // raised to it, which breaks the ratio. Compose also tries the minimum width and
            // height and checks each size against all the constraints. So when both maxima are
            // infinite, this stub measures with the constraints unchanged, unlike Compose.
            boolean byWidth = maxWidth != Constraints.Infinity && (!this.heightFirst || maxHeight == Constraints.Infinity);
            if (byWidth) {
                int height = Math.round(maxWidth / this.ratio);
                if (height <= maxHeight) {
                    target = Constraints.fixed(maxWidth, Math.max(height, Constraints.minHeight(constraints)));
                }
            } else if (maxHeight != Constraints.Infinity) {
                int width = Math.round(maxHeight * this.ratio);
                if (width <= maxWidth) {
                    target = Constraints.fixed(Math.max(width, Constraints.minWidth(constraints)), maxHeight);
                }
            }
            Placeable placeable = measurable.measure(target);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                placementScope.placeRelative(placeable, 0, 0);
                return Unit.INSTANCE;
            });
        }
    }
}
