@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScrollCaptureCoroutine(
    @JvmField val scroller: yq0,
    @JvmField val session: ScrollCaptureSession,
    @JvmField val bounds: Rect,
    @JvmField val consumer: Consumer<Any?>,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    @JvmField
    var resumed = false

    override fun e(p1: Any?, p2: Any?): Any? {
        return (r(p2 as Continuation, p1 as CoroutineScope) as ScrollCaptureCoroutine).t(Unit.a)
    }

    override fun r(ou: Continuation?, o: Any?): Continuation {
        return ScrollCaptureCoroutine(scroller, session, bounds, consumer, ou)
    }

    override fun t(o: Any?): Any? {
        return if (resumed) {
            b16.O(o)
            o
        } else {
            b16.O(o)
            // The bounds are copied into an ll2 before the call, so later changes to the Rect do
            // not affect this capture.
            val caps = ll2(bounds.left, bounds.top, bounds.right, bounds.bottom)
            resumed = true
            scroller.a(session, caps, this)
        }.let { result ->
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            // The consumer is called only once, after scroller.a has produced its result, whether
            // or not that call suspended; the result must be an ll2.
            consumer.accept(sm2.g0(result as ll2))
            return Unit.a
        }
    }
}
