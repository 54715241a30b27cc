package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class TransitionSpecs {
    private TransitionSpecs() {
    }

    /** fadeIn (Transitions.fadeIn). */
    public static EnterTransition fadeIn(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return Transitions.fadeIn(animationSpec, mask);
    }

    /** fadeOut (Transitions.fadeOut). */
    public static ExitTransition fadeOut(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return Transitions.fadeOut(animationSpec, mask);
    }

    /** fadeIn (Transitions.fadeIn). */
    public static EnterTransition enterTransition(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return Transitions.fadeIn(animationSpec, mask);
    }

    /** fadeOut (Transitions.fadeOut). */
    public static ExitTransition exitTransition(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return Transitions.fadeOut(animationSpec, mask);
    }

    /** scaleIn (Transitions.scaleEnter). */
    public static EnterTransition scaleIn(FiniteAnimationSpec<Float> animationSpec, float initialScale, int mask) {
        return Transitions.scaleEnter(animationSpec, initialScale, mask);
    }

    /** scaleOut (Transitions.scaleExit). */
    public static ExitTransition scaleOut(FiniteAnimationSpec<Float> animationSpec, float targetScale, int mask) {
        return Transitions.scaleExit(animationSpec, targetScale, mask);
    }
}
