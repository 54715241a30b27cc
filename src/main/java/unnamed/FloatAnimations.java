package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    /**
     * animateFloatAsState in the code's shape (visibility threshold and label left out): bit 1 of
     * defaults set means animationSpec was left out, bit 4 finishedListener.
     */
    public static State<Float> animate(float targetValue, AnimationSpec<Float> animationSpec,
            Function1<? super Float, Unit> finishedListener, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, null, finishedListener, composer,
                changed, defaults | 0xC);
    }

    /** animateFloatAsState (animate). */
    public static State<Float> animateFloatWithDefaults(float targetValue, AnimationSpec<Float> animationSpec,
            Function1<? super Float, Unit> finishedListener, Composer composer, int changed, int defaults) {
        return animate(targetValue, animationSpec, finishedListener, composer, changed, defaults);
    }

    /** animateFloatAsState with a label (bit 3 of defaults: no label) and no finished listener. */
    public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> animationSpec, String label,
            Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                defaults | 0x14);
    }

    /** animateFloatAsState with every other argument given by the code or left out. */
    public static State<Float> animateFloat(float targetValue, AnimationSpec<Float> animationSpec, Composer composer,
            int changed) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, null, null, composer, changed, 0x1C);
    }
}
