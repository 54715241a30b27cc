package unnamed;

import androidx.compose.animation.core.SpringSpec;

/**
 * R8-merged class: only its animation member is here; it hands on to AnimationSpecs.spring (see
 * docs/names.md). Other parts add their own members.
 */
public final class SpecFactory {
    private SpecFactory() {
    }

    /** spring (AnimationSpecs.spring). */
    public static <T> SpringSpec<T> springOf(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        return AnimationSpecs.spring(dampingRatio, stiffness, visibilityThreshold, mask);
    }
}
