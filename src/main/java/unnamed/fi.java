package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class fi {
    private fi() {
    }

    /** animateFloatAsState (FloatAnimations.animate). */
    public static State<Float> b(float targetValue, AnimationSpec<Float> animationSpec,
            Function1<? super Float, Unit> finishedListener, Composer composer, int changed, int defaults) {
        return FloatAnimations.animate(targetValue, animationSpec, finishedListener, composer, changed, defaults);
    }
}
