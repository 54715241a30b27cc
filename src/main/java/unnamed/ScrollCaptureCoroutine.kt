/*
 * Bridges a suspending scroll-capture step to a Consumer callback. It turns bounds into an ll2 and
 * asks scroller.a to process it with the session. Whether that returns at once or after resuming,
 * the ll2 result is converted with sm2.g0 and passed to consumer, and the resumed flag records
 * that scroller.a was already called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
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
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var resumed = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ScrollCaptureCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, ou: Continuation<*>): Continuation<Unit> {
        return ScrollCaptureCoroutine(scroller, session, bounds, consumer, ou)
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val o: Any? = resumedWith.value
        return if (resumed) {
            b16.O(o)
            o
        } else {
            b16.O(o)
            val caps = ll2(bounds.left, bounds.top, bounds.right, bounds.bottom)
            // Set before the call so a resumption skips straight to delivering the result.
            resumed = true
            scroller.a(session, caps, this)
        }.let { result ->
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            // Reached on both the direct and the resumed path; a result that is not an ll2 throws
            // ClassCastException before the consumer is called.
            consumer.accept(sm2.g0(result as ll2))
            return Unit
        }
    }
}
