/*
 * Flings along the scroller's orientation. The delta's component on that axis is taken and passed
 * through applyDirection, then animated by flingBehavior. The animated result goes through
 * applyDirection again and is stored in target as an offset on that axis only, with the other axis
 * zero.
 */
package unnamed

class ScrollOffsetCoroutine(
    private val flingScroller: FlingScroller,
    private val target: ValueHolder,
    private val delta: Long
) {
    suspend fun invokeSuspend(scope: qh4) {
        val currentOrientation = flingScroller.orientation
        val scrollScope = FlingScrollScope(flingScroller, scope)
        val animator = flingScroller.flingBehavior

        val initialOffset = target.value
        val deltaCoord = if (currentOrientation == vr3.Horizontal) {
            OffsetMath.xComponent(delta)
        } else {
            OffsetMath.yComponent(delta)
        }

        val transformedDelta = flingScroller.applyDirection(deltaCoord)
        val animatedOffset = animator.animate(scrollScope, transformedDelta)
        val consumedDelta = flingScroller.applyDirection(animatedOffset)

        // Update target with new offset
        target.value = if (flingScroller.orientation == vr3.Horizontal) {
            OffsetMath.packOffset(consumedDelta, 0.0f, 2, initialOffset)
        } else {
            OffsetMath.packOffset(0.0f, consumedDelta, 1, initialOffset)
        }
    }
}
