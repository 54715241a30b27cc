package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: only its animation members are here; they hand on to Compose's animation
 * stand-in (see docs/names.md). Other parts add their own members.
 */
public final class Transitions {
    private Transitions() {
    }

    /** fadeIn; bit 1 of mask set means the initial alpha was left out (0). */
    public static EnterTransition fadeIn(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return EnterExitTransitionKt.fadeIn(animationSpec, 0f);
    }

    /** fadeOut; bit 1 of mask set means the target alpha was left out (0). */
    public static ExitTransition fadeOut(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return EnterExitTransitionKt.fadeOut(animationSpec, 0f);
    }

    /** fadeIn. */
    public static EnterTransition fadeEnter(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return fadeIn(animationSpec, mask);
    }

    /** fadeOut. */
    public static ExitTransition fadeExit(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return fadeOut(animationSpec, mask);
    }

    /** fadeIn. */
    public static EnterTransition enter(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return fadeIn(animationSpec, mask);
    }

    /** fadeOut. */
    public static ExitTransition exit(FiniteAnimationSpec<Float> animationSpec, int mask) {
        return fadeOut(animationSpec, mask);
    }

    /** slideIn from the offset (packed IntOffset) initialOffset gives for the full size (packed IntSize). */
    public static EnterTransition slideIn(FiniteAnimationSpec<Long> animationSpec, Function1<Long, Long> initialOffset,
            int mask) {
        return EnterExitTransitionKt.slideIn(animationSpec, initialOffset);
    }

    /** slideOut to the offset targetOffset gives for the full size. */
    public static ExitTransition slideOut(FiniteAnimationSpec<Long> animationSpec, Function1<Long, Long> targetOffset,
            int mask) {
        return EnterExitTransitionKt.slideOut(animationSpec, targetOffset);
    }

    /** scaleIn from initialScale, around the center; bit 1 of mask: initialScale left out (0). */
    public static EnterTransition scaleEnter(FiniteAnimationSpec<Float> animationSpec, float initialScale, int mask) {
        return EnterExitTransitionKt.scaleIn(animationSpec, (mask & 2) != 0 ? 0f : initialScale, packedCenter());
    }

    /** scaleOut to targetScale, around the center; bit 1 of mask: targetScale left out (0). */
    public static ExitTransition scaleExit(FiniteAnimationSpec<Float> animationSpec, float targetScale, int mask) {
        return EnterExitTransitionKt.scaleOut(animationSpec, (mask & 2) != 0 ? 0f : targetScale, packedCenter());
    }

    /** Packed transform origin with both pivot fractions at 0.5 (the center). */
    private static long packedCenter() {
        long bits = Float.floatToRawIntBits(0.5f);
        return (bits << 32) | (bits & 0xFFFFFFFFL);
    }
}
