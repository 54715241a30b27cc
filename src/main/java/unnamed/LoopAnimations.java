package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class LoopAnimations {
    private LoopAnimations() {
    }

    /** rememberInfiniteTransition without a label. */
    public static InfiniteTransition rememberLoopTransition(int changed, Composer composer) {
        return InfiniteTransitionKt.rememberInfiniteTransition(null, composer, changed, 1);
    }

    /** InfiniteTransition.animateFloat without a label. */
    public static State<Float> animateLoopFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, null, composer,
                changed, defaults);
    }
}
