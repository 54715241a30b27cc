package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SpringSpec;

/**
 * R8-merged static bag: only its Compose animation members are here (a = the default spring of a
 * slide, e/f = fadeIn/fadeOut with the defaults mask: bit 1 the alpha), handing on to the canonical
 * code (docs/names.md); other parts add their own members.
 */
public final class fq1 {
    /** spring(visibilityThreshold = IntOffset.VisibilityThreshold): one pixel each way. */
    public static final SpringSpec a = new SpringSpec(1f, 400f, androidx.compose.ui.unit.IntOffset.pack(1, 1));

    private fq1() {
    }

    public static EnterTransition e(FiniteAnimationSpec spec, int mask) {
        return EnterExitTransitionKt.fadeIn(spec, 0f);
    }

    public static ExitTransition f(FiniteAnimationSpec spec, int mask) {
        return EnterExitTransitionKt.fadeOut(spec, 0f);
    }
}
