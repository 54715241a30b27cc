/*
 * Builds a LazyLayoutAnimateItemElement from three specs made by AnimationSpecFactory.floatSpec;
 * the middle spec exists only when bit 2 of flags is set.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

public final class SlideTransitionSpecs {

    public IntCounter enterSpec;

    public IntCounter exitSpec;

    public static final Modifier createTransitionSpec(SlideTransitionSpecs specs, int flags) {

        FiniteAnimationSpec defaultTransition = AnimationSpecFactory.floatSpec(0.0F, 400.0F, null, 5);

        FiniteAnimationSpec sizeTransitionSpec;
        // flags 3 sets the bit and builds the spec, while flags 1 leaves it null.
        if ((flags & 2) != 0) {
            sizeTransitionSpec = AnimationSpecFactory.floatSpec(0.0F, 400.0F, new IntOffset(4294967297L), 1);
        } else {
            sizeTransitionSpec = null;
        }

        FiniteAnimationSpec placementSpec = AnimationSpecFactory.floatSpec(0.0F, 400.0F, null, 5);

        // A null specs throws here, after all three specs have been built.
        specs.getClass();

        return new LazyLayoutAnimateItemElement(defaultTransition, sizeTransitionSpec, placementSpec);
    }
}
