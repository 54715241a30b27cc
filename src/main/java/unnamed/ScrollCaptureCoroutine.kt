package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

class ScrollCaptureCoroutine(
    @JvmField val scroller: yq0,
    @JvmField val session: ScrollCaptureSession,
    @JvmField val bounds: Rect,
    @JvmField val consumer: Consumer<Any?>,
    completion: ou0?
) : p15(2, completion), v42 {

    @JvmField
    var resumed = false

    override fun e(p1: Any?, p2: Any?): Any? {
        return (r(p2 as ou0, p1 as wv0) as ScrollCaptureCoroutine).t(gh5.a)
    }

    override fun r(ou: ou0?, o: Any?): ou0 {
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
            if (result === xv0.COROUTINE_SUSPENDED) return xv0.COROUTINE_SUSPENDED
            // The consumer is called only once, after scroller.a has produced its result, whether
            // or not that call suspended; the result must be an ll2.
            consumer.accept(sm2.g0(result as ll2))
            return gh5.a
        }
    }
}
