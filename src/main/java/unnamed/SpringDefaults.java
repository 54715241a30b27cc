package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class SpringDefaults {
    /** The visibility threshold SuspendTaskLambda kind 4's spring is given: none (the spec's default). */
    public static final Object THRESHOLD = null;

    private SpringDefaults() {
    }

    /** spring (AnimationSpecs.spring). */
    public static <T> SpringSpec<T> createSpring(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        return AnimationSpecs.spring(dampingRatio, stiffness, visibilityThreshold, mask);
    }

    /** tween (AnimationSpecs.tween). */
    public static <T> TweenSpec<T> createTween(int durationMillis, int mask, Easing easing) {
        return AnimationSpecs.tween(durationMillis, mask, easing);
    }
}
