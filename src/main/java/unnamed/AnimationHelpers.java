package unnamed;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class AnimationHelpers {
    private AnimationHelpers() {
    }

    /** animateColorAsState of a packed color, with the label and finished listener left out. */
    public static State<Long> animateColor(long targetValue, AnimationSpec<Long> animationSpec, Composer composer,
            int changed) {
        return SingleValueAnimationKt.animateColorAsState(targetValue, animationSpec, null, null, composer, changed, 0xC);
    }
}
