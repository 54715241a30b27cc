package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import unnamed.ScrollContext
import unnamed.FlingPerformer
import unnamed.MutatePriority
import unnamed.NestedScrollDispatcher
import unnamed.OhState
import unnamed.OverscrollHandler
import unnamed.ScrollableState
import unnamed.Velocity
// FlingScroller's names for the classes it works with (docs/names.md): the canonical ones, the
// stand-ins of FlingScrollerParts.kt, and the holders at the end of this file.
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as uj3
import androidx.compose.ui.Modifier.Node as kh4
import androidx.compose.ui.platform.AbstractComposeView as zb
import kotlin.Any
import kotlin.Any as jh4
import kotlin.jvm.internal.Ref.LongRef as r74
import unnamed.FlingBehavior as ex1
import unnamed.ScrollContext as qh4
import unnamed.FlingOffsets as rn3
import unnamed.FlingPerformer as rh4
import unnamed.NestedScrollDispatcher as qj3
import unnamed.NodeViews as dc6
import unnamed.NoOpScrollScopes as hh4
import unnamed.OhState as zg4
import unnamed.Orientation as vr3
import unnamed.OverscrollHandler as xs3
import unnamed.OverscrollScrollAction as nk3
import unnamed.ScrollableState as lh4
import unnamed.MutatePriority as jh3
import unnamed.Velocity as xk5
import unnamed.WheelNeutralFling as ha1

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

// ---------------------------------------------------------------------------------------------
// Holders: the members FlingScroller calls by R8's names, handing on to the canonical ones, and
// the merged lambdas it makes (their bodies as Compose's scrolling logic has them).
// ---------------------------------------------------------------------------------------------

/** The scroll may hand a fling to the overscroll effect when the state can scroll either way. */
private fun ScrollableState.d(): Boolean = canScrollForward

private fun ScrollableState.b(): Boolean = canScrollBackward

private suspend fun ScrollableState.a(priority: MutatePriority, block: Function2<Any?, Any?, Any?>) {
    @Suppress("UNCHECKED_CAST")
    scroll(priority, block as suspend OhState.() -> Unit)
}

private fun OverscrollHandler.c(): Boolean = isInProgress()

/** The overscroll effect takes the fling (applyToFling): this host shows no overscroll, so all of it goes to the fling. */
private suspend fun OverscrollHandler.d(velocity: Long, fling: FlingPerformer) {
    fling(velocity)
}

/** The dispatcher's node and its parent's connection (nestedScrollNode, parentNestedScrollNode). */
private val NestedScrollDispatcher.a: NestedScrollNode? get() = node

private fun NestedScrollNode.d1(): NestedScrollConnection? = parent

/** The parent's part of a scroll before and after this node's (onPreScroll, onPostScroll). */
private fun NestedScrollConnection.E0(source: Int, available: Long): Long = onPreScroll(available, source)

private fun NestedScrollConnection.Z(source: Int, consumed: Long, available: Long): Long = onPostScroll(consumed, available, source)

private val Modifier.Node.E: Boolean get() = isAttached

private fun OhState.a(delta: Float): Float = scrollBy(delta)

private var Ref.LongRef.r: Long
    get() = element
    set(value) {
        element = value
    }

private fun Velocity.Companion.a(x: Float, y: Float, mask: Int, velocity: Long): Long = copy(velocity, x, y, mask)

/** Offset arithmetic under R8's names (Offset, OffsetMath). */
private object FlingOffsets {
    fun a(offset: Long, value: Float, mask: Int): Long = OffsetMath.copy(offset, value, mask)

    fun e(a: Long, b: Long): Long = Offset.minus(a, b)

    fun f(a: Long, b: Long): Long = Offset.plus(a, b)

    fun g(offset: Long, factor: Float): Long = OffsetMath.times(offset, factor)
}

/** The view a node is shown in (requireView): its layout node's owner's. */
private object NodeViews {
    fun D0(node: Modifier.Node): View = node.`getLayoutNode$ui`()!!.`getOwner$ui`()!!.view
}

/** Compose's NoOpScrollScope: the scope before any scroll runs, which takes every delta. */
private object NoOpScrollScopes {
    val a: OhState = OhState { delta -> delta }
}

/**
 * The nested scroll scope the scroll's block runs in (SwitchLambda 6 reads its logic as
 * `scrollState`): each scroll is dispatched from the current scope.
 */
internal class ScrollContext(@JvmField val scrollState: FlingScroller) {
    fun scrollBy(offset: Long, source: Int): Long = scrollState.dispatchScroll(scrollState.strategy, offset, source)
}

/** What an overscroll effect scrolls back through (performScrollForOverscroll): a user's scroll from the current scope. */
internal class OverscrollScrollAction(private val logic: FlingScroller, private val kind: Int) : (Long) -> Long {
    override fun invoke(delta: Long): Long = logic.dispatchScroll(logic.strategy, delta, 1)
}

/** The fling (performFling as a function): the velocity is flung; the result is what the fling used. */
internal class FlingPerformer(private val logic: FlingScroller, completion: Continuation<*>?) {
    suspend operator fun invoke(velocity: Long): Velocity = Velocity(Offset.minus(velocity, logic.performFling(velocity).packedValue))
}

/** The scroll's block (kind 26): the scroll scope becomes the logic's, and the block runs in its nested scroll scope. */
private fun z(logic: FlingScroller, block: Function2<Any?, Any?, Any?>, completion: Continuation<*>?, kind: Int): Function2<Any?, Any?, Any?> {
    val run: suspend OhState.() -> Unit = {
        logic.strategy = this
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?) -> Unit)(logic.deltaListener)
    }
    @Suppress("UNCHECKED_CAST")
    return run as Function2<Any?, Any?, Any?>
}

/**
 * The fling's block: the fling behaviour scrolls the velocity along the axis through the nested
 * scroll scope (as a fling, source 2); the velocity it leaves is the result (left as it was
 * without a fling behaviour).
 */
private fun ph4(logic: FlingScroller, result: Ref.LongRef, velocity: Long, completion: Continuation<*>?): Function2<Any?, Any?, Any?> {
    val run: suspend (ScrollContext) -> Unit = { scope ->
        val behavior = logic.overscrollEffect
        if (behavior != null) {
            val scrollScope = OhState { delta ->
                logic.reverseFloatIfNeeded(logic.mainAxisFloat(scope.scrollBy(logic.toPackedOffset(logic.reverseFloatIfNeeded(delta)), 2)))
            }
            val left = behavior.performFling(scrollScope, logic.reverseFloatIfNeeded(logic.mainAxisFloat(velocity)))
            result.element = logic.toPackedOffset(logic.reverseFloatIfNeeded(left))
        }
    }
    @Suppress("UNCHECKED_CAST")
    return run as Function2<Any?, Any?, Any?>
}
