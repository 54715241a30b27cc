// Stand-in for Compose Animation's androidx.compose.animation EnterTransition, ExitTransition,
// their data and EnterExitTransitionKt (Compose UI cannot be had here; see README "Stand-ins"):
// how content fades, scales and slides in and out. Sizes and offsets are packed longs (IntSize,
// IntOffset, TransformOrigin).
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec

/** Fading from (entering) or to (exiting) alpha. */
class Fade(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>)

/** Sliding from or to the offset slideOffset gives for the full size. */
class Slide(val slideOffset: (Long) -> Long, val animationSpec: FiniteAnimationSpec<*>)

/** Scaling from or to scale around transformOrigin (a packed TransformOrigin; the center packs 0.5 and 0.5). */
class Scale(val scale: Float, val transformOrigin: Long, val animationSpec: FiniteAnimationSpec<Float>)

/**
 * The parts of a transition. The constructor with a mask is the one the code calls: bit i set
 * means the i-th argument was left out (a size change is not animated by the stand-in).
 */
class TransitionData(val fade: Fade?, val slide: Slide?, val scale: Scale?) {
    constructor(fade: Fade?, slide: Slide?, changeSize: Any?, scale: Scale?, effectsMap: Any?, mask: Int) :
        this(if (mask and 1 != 0) null else fade, if (mask and 2 != 0) null else slide, if (mask and 8 != 0) null else scale)

    fun plus(other: TransitionData): TransitionData =
        TransitionData(fade ?: other.fade, slide ?: other.slide, scale ?: other.scale)
}

/** How content comes in; parts combine with plus (the first one's part wins). */
class EnterTransition(@JvmField val data: TransitionData) {
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition(data.plus(enter.data))

    override fun equals(other: Any?): Boolean = other is EnterTransition && other.data == data

    override fun hashCode(): Int = data.hashCode()

    companion object {
        @JvmField
        val None: EnterTransition = EnterTransition(TransitionData(null, null, null))
    }
}

/** How content goes out; parts combine with plus (the first one's part wins). */
class ExitTransition(@JvmField val data: TransitionData) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition(data.plus(exit.data))

    override fun equals(other: Any?): Boolean = other is ExitTransition && other.data == data

    override fun hashCode(): Int = data.hashCode()

    companion object {
        @JvmField
        val None: ExitTransition = ExitTransition(TransitionData(null, null, null))
    }
}

private fun <T> defaultSpring(): FiniteAnimationSpec<T> = SpringSpec(1f, 400f, null)

fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = defaultSpring(), initialAlpha: Float = 0f): EnterTransition =
    EnterTransition(TransitionData(Fade(initialAlpha, animationSpec), null, null))

fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = defaultSpring(), targetAlpha: Float = 0f): ExitTransition =
    ExitTransition(TransitionData(Fade(targetAlpha, animationSpec), null, null))

fun scaleIn(animationSpec: FiniteAnimationSpec<Float> = defaultSpring(), initialScale: Float = 0f, transformOrigin: Long = 0L): EnterTransition =
    EnterTransition(TransitionData(null, null, Scale(initialScale, transformOrigin, animationSpec)))

fun scaleOut(animationSpec: FiniteAnimationSpec<Float> = defaultSpring(), targetScale: Float = 0f, transformOrigin: Long = 0L): ExitTransition =
    ExitTransition(TransitionData(null, null, Scale(targetScale, transformOrigin, animationSpec)))

fun slideIn(animationSpec: FiniteAnimationSpec<Long> = defaultSpring(), initialOffset: (Long) -> Long): EnterTransition =
    EnterTransition(TransitionData(null, Slide(initialOffset, animationSpec), null))

fun slideOut(animationSpec: FiniteAnimationSpec<Long> = defaultSpring(), targetOffset: (Long) -> Long): ExitTransition =
    ExitTransition(TransitionData(null, Slide(targetOffset, animationSpec), null))
