package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import kotlin.coroutines.Continuation

/**
 * Stand-in for Compose Foundation's scroll calls as a state machine makes them, with the caller's
 * continuation (DeleteDrillJob kind 0; Compose UI cannot be had here, see README
 * "Stand-ins"): a scroll state scrolled by a distance (the stand-in's scrolling does not animate:
 * it moves at once, as far as its range allows).
 */
object ScrollAnimations {
    @JvmStatic
    fun animateScrollBy(scroll: ScrollState, distance: Int, animationSpec: AnimationSpec<Float>, continuation: Continuation<Any?>): Any? {
        scroll.dispatchRawDelta(distance.toFloat())
        return Unit
    }
}
