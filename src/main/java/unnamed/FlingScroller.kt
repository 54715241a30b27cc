package unnamed

import android.view.ViewTreeObserver
import java.lang.reflect.Method

internal class FlingScroller(
    var scrollState: lh4,
    var nestedScroll: xs3?,
    var overscrollEffect: ex1?,
    var orientation: vr3,
    var reverseDirection: Boolean,
    var scrollNode: qj3,
    val hostView: kh4,
    val dispatcher: jh4,
) {
    var isRunning: Boolean = false
    var phase: Byte = 1
    var strategy: zg4 = hh4.a

    val deltaListener: qh4 = qh4(this)
    val settleAction: nk3 = nk3(this, 10)

    public suspend fun performFling(velocity0: Long): xk5 {
        val flingDelta = r74()
        flingDelta.r = velocity0
        isRunning = true
        // The finally clears isRunning even when the fling throws or is cancelled. flingDelta.r
        // starts at velocity0, and whatever it holds once scroll returns is the result.
        try {
            scroll(jh3.Default, ph4(this, flingDelta, velocity0, null))
        } finally {
            isRunning = false
        }
        return xk5(flingDelta.r)
    }

    fun hasNestedScrollSupport(): Boolean {
        val nestedScroll = this.nestedScroll
        return if (
            !scrollState.d() &&
            !scrollState.b() &&
            (nestedScroll == null || !nestedScroll.c())
        ) {
            false
        } else {
            true
        }
    }

    public suspend fun animateToOffset(
        velocity: Long,
        useAndroidOverscroll: Boolean,
    ) {
        // Nothing happens when Android overscroll is requested and the effect is an ha1.
        if (!useAndroidOverscroll || overscrollEffect !is ha1) {
            // Keep only the velocity component along the scroll axis
            val adjustedVelocity =
                xk5.a(
                    0.0f,
                    0.0f,
                    if (orientation == vr3.Horizontal) 1 else 2,
                    velocity,
                )

            val fling: rh4 = rh4(this, null)
            val parentScroll = nestedScroll
            // Without a parent, or when hasNestedScrollSupport is false, the fling runs directly.
            // Otherwise the parent receives the velocity and runs it.
            if (parentScroll == null || !hasNestedScrollSupport()) {
                fling(adjustedVelocity)
            } else {
                parentScroll.d(adjustedVelocity, fling)
            }
        }
    }

    /**
     * The parent consumes first, this node scrolls what is left, and then the parent is offered
     * the remainder. The result is the sum of all three amounts.
     */
    public fun dispatchScroll(scrollSource: zg4, delta: Long, target: Int): Long {
        val preParent: uj3? = scrollNode.a?.d1()
        val preConsumed: Long = preParent?.E0(target, delta) ?: 0L
        val available = rn3.e(delta, preConsumed)
        // The delta is reversed before the source sees it and the consumed amount is reversed
        // back, so the packed values around this call keep the unreversed direction.
        val consumed =
            reverseOffsetIfNeeded(
                toPackedOffset(
                    scrollSource.a(
                        mainAxisFloat(
                            reverseOffsetIfNeeded(
                                if (orientation == vr3.Horizontal)
                                    rn3.a(available, 0.0f, 1)
                                else
                                    rn3.a(available, 0.0f, 2)
                            )
                        )
                    )
                )
            )

        if (hostView.E) {
            // Notify scroll-changed listeners of the host view through the hidden dispatch method
            val viewTreeObserver: ViewTreeObserver = (dc6.D0(hostView) as zb).viewTreeObserver
            try {
                // The method is looked up once and cached in zb.e1. Any lookup or call failure is
                // ignored, so scrolling goes on regardless.
                val method: Method =
                    zb.e1
                        ?: viewTreeObserver.javaClass
                            .getDeclaredMethod("dispatchOnScrollChanged")
                            .also {
                                it.isAccessible = true
                                zb.e1 = it
                            }
                method.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }

        val remaining = rn3.e(available, consumed)
        val postParent: uj3? = scrollNode.a?.d1()
        val postConsumed: Long = postParent?.Z(target, consumed, remaining) ?: 0L

        return rn3.f(rn3.f(preConsumed, consumed), postConsumed)
    }

    fun reverseFloatIfNeeded(value: Float): Float =
        if (reverseDirection) value * -1.0f else value

    fun reverseOffsetIfNeeded(value: Long): Long =
        if (reverseDirection) rn3.g(value, -1.0f) else value

    public suspend fun scroll(priority: jh3, block: Function2<Any?, Any?, Any?>) {
        scrollState.a(priority, z(this, block, null, 26))
    }

    /**
     * Reads the high 32 bits when horizontal and the low 32 bits otherwise, the same halves
     * toPackedOffset writes.
     */
    fun mainAxisFloat(value: Long): Float =
        java.lang.Float.intBitsToFloat(
            (if (orientation == vr3.Horizontal) value shr 32 else value and 4294967295L).toInt()
        )

    /**
     * Zero, including -0.0f, packs to 0L. For example, 1.0f horizontal puts 0x3F800000 in the high
     * half. The mask keeps a negative value's sign extension out of the high half, so -1.0f
     * vertical gives 0x00000000BF800000.
     */
    fun toPackedOffset(d: Float): Long =
        if (d == 0.0f) {
            0L
        } else if (orientation == vr3.Horizontal) {
            java.lang.Float.floatToRawIntBits(d).toLong() shl 32
        } else {
            java.lang.Float.floatToRawIntBits(d).toLong() and 4294967295L
        }

    // Returns the component along the orientation when the offset points mostly that way, else 0
    fun dominantComponent(offset: Long): Float {
        val x = java.lang.Float.intBitsToFloat((offset and 4294967295L).toInt())
        val y = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        val absX = Math.abs(x)
        val absY = Math.abs(y)
        // 0.7853981633974483 is π/4, so the first branch is taken only when |x| < |y|, and ties go
        // to the else branch. For example, x=3 and y=4 give about 0.64.
        val angle = Math.atan2(absX.toDouble(), absY.toDouble()).toFloat()
        return if (angle.toDouble() < 0.7853981633974483) {
            if (orientation == vr3.Horizontal) y else 0.0f
        } else {
            if (orientation == vr3.Vertical) x else 0.0f
        }
    }
}
