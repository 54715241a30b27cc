@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScheduleCoroutine(@JvmField val worker: wb2, completion: Continuation?, @JvmField val kind: Byte) : SuspendLambda(2, completion), Function2 {

    @JvmField
    var resumed = false

    override fun e(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> r(p2 as Continuation, p1 as CoroutineScope) as ScheduleCoroutine
            else -> r(p2 as Continuation, p1 as CoroutineScope) as ScheduleCoroutine
        }.t(Unit.a)
    }

    override fun r(ou: Continuation?, o: Any?): Continuation {
        return when (kind.toInt()) {
            0 -> ScheduleCoroutine(worker, ou, 0)
            else -> ScheduleCoroutine(worker, ou, 1)
        }
    }

    /**
     * resumed is set before calling c1 or d1, so when that call suspends, the next resume takes
     * the first branch and completes with gh5.a instead of calling the worker again.
     */
    override fun t(o: Any?): Any? {
        return when (kind.toInt()) {
            0 -> if (resumed) {
                b16.O(o)
                Unit.a
            } else {
                b16.O(o)
                resumed = true
                if (worker.c1(this) == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit.a
            }
            else -> if (resumed) {
                b16.O(o)
                Unit.a
            } else {
                b16.O(o)
                resumed = true
                if (worker.d1(this) == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit.a
            }
        }
    }
}
