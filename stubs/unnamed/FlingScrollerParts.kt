// Stand-ins (merged Compose code; see README "Stand-ins"): what FlingScroller (Compose
// foundation's scrolling logic) reads of its scrollable state, fling behaviour, nested scroll
// dispatcher and velocity, under readable names; FlingScroller.kt imports them under its own.
// Nothing in this app makes a FlingScroller yet, and nothing implements these interfaces.
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** Compose's ScrollableState: whether it can scroll either way, and a scroll run at a priority in a scroll scope. */
interface ScrollableState {
    val canScrollForward: Boolean
    val canScrollBackward: Boolean

    suspend fun scroll(priority: MutatePriority, block: suspend OhState.() -> Unit)
}

/** Compose's FlingBehavior: scrolls a fling of the velocity through the scope; answers the velocity left. */
interface FlingBehavior {
    suspend fun performFling(scope: OhState, initialVelocity: Float): Float
}

/** A fling behaviour that a mouse wheel's scroll does not start. */
interface WheelNeutralFling : FlingBehavior

/** Compose's NestedScrollDispatcher: the nested scroll node it dispatches through (null while detached). */
class NestedScrollDispatcher {
    var node: NestedScrollNode? = null
}

/** The nested scroll node as the dispatcher reads it: the parent's connection (null without a parent). */
class NestedScrollNode(val parent: NestedScrollConnection?)

/** Compose's Velocity: two packed floats, x in the high half (as Offset). */
class Velocity(val packedValue: Long) {
    companion object {
        /** The velocity with one component replaced: mask 1 keeps x and sets y, mask 2 keeps y and sets x. */
        fun copy(packedValue: Long, x: Float, y: Float, mask: Int): Long =
            if (mask == 1) OffsetMath.copy(packedValue, y, 1) else OffsetMath.copy(packedValue, x, 2)
    }
}
