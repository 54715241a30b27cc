/*
 * Adapts two suspending calls on a wb2 worker to a two-argument suspend lambda: kind 0 calls
 * worker.c1 and kind 1 calls worker.d1, each with this instance as continuation. invoke makes a
 * fresh copy through create and starts it with Unit. The resumed flag routes the later resumption
 * to a branch that ignores the value and completes with Unit, so callers only observe completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScheduleCoroutine(@JvmField val worker: wb2, completion: Continuation<*>?, @JvmField val kind: Byte) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    @JvmField
    var resumed = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> create(p1 as CoroutineScope, p2 as Continuation<*>) as ScheduleCoroutine
            else -> create(p1 as CoroutineScope, p2 as Continuation<*>) as ScheduleCoroutine
        }.invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, ou: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> ScheduleCoroutine(worker, ou, 0)
            else -> ScheduleCoroutine(worker, ou, 1)
        }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val o: Any? = resumedWith.value
        return when (kind.toInt()) {
            0 -> if (resumed) {
                b16.O(o)
                Unit
            } else {
                b16.O(o)
                // Set before the call so that a resumption after suspension takes the first branch
                // rather than calling c1 again.
                resumed = true
                // A value c1 returns without suspending is dropped as well.
                if (worker.c1(this) == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit
            }
            else -> if (resumed) {
                b16.O(o)
                Unit
            } else {
                b16.O(o)
                resumed = true
                if (worker.d1(this) == CoroutineSingletons.COROUTINE_SUSPENDED) CoroutineSingletons.COROUTINE_SUSPENDED else Unit
            }
        }
    }
}
