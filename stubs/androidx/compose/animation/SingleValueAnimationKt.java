// Stand-in for Compose Animation's androidx.compose.animation.SingleValueAnimationKt (Compose UI
// cannot be had here; see README "Stand-ins"): animateColorAsState.
package androidx.compose.animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.VectorConverters;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleValueAnimationKt {
    private SingleValueAnimationKt() {
    }

    /**
     * A color (a packed Color long) that animates to targetValue. Bit i of defaults set means the
     * i-th argument was left out (animationSpec 1: a spring, label 2, finishedListener 3).
     */
    public static State<Long> animateColorAsState(long targetValue, AnimationSpec<Long> animationSpec, String label,
            Function1<? super Long, Unit> finishedListener, Composer composer, int changed, int defaults) {
        AnimationSpec<Long> spec = (defaults & 2) != 0 || animationSpec == null ? new SpringSpec<>(1f, 1500f, null)
                : animationSpec;
        return AnimateAsStateKt.animateValueAsState(targetValue, VectorConverters.Color, spec, null, label,
                (defaults & 8) != 0 ? null : finishedListener, composer, changed, 0);
    }
}
