package unnamed;

import androidx.compose.animation.core.SpringSpec;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class SpringSpecs {
    private SpringSpecs() {
    }

    /** spring (AnimationSpecs.spring). */
    public static <T> SpringSpec<T> spring(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        return AnimationSpecs.spring(dampingRatio, stiffness, visibilityThreshold, mask);
    }
}
