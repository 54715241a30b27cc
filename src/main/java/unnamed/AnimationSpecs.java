package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    /**
     * tween in the code's shape: bit 0 of mask set means the duration was left out (300 ms), bit 1
     * the delay (0), bit 2 the easing (FastOutSlowIn).
     */
    public static <T> TweenSpec<T> tween(int durationMillis, int mask, Easing easing) {
        return AnimationSpecKt.tween((mask & 1) != 0 ? 300 : durationMillis, 0,
                (mask & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /**
     * spring in the code's shape: bit i of mask set means the i-th argument was left out (damping
     * ratio 1, stiffness 1500, no visibility threshold).
     */
    public static <T> SpringSpec<T> spring(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        return AnimationSpecKt.spring((mask & 1) != 0 ? 1f : dampingRatio, (mask & 2) != 0 ? 1500f : stiffness,
                (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** spring. */
    public static <T> SpringSpec<T> createSpec(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        return spring(dampingRatio, stiffness, visibilityThreshold, mask);
    }
}
