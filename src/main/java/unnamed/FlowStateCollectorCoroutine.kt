/*
 * Runs as a suspend block that drives `CustomProgramViewModel3`: mode 0 reloads the program from
 * state and then syncs without the sync flag, and any other mode only syncs with the flag set.
 * `invoke` copies the block through `create` and starts it. `started` is set before the sync call,
 * so when the view model resumes this continuation, `invokeSuspend` returns Unit. A sync that
 * finishes without suspending falls through to the same Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlowStateCollectorCoroutine(
    val host: CustomProgramViewModel3,
    completion: Continuation<*>?,
    val mode: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlowStateCollectorCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Modes other than 0 and 1 collapse to 2, and `invokeSuspend` treats 1 and 2 alike.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (mode.toInt()) {
        0 -> FlowStateCollectorCoroutine(host, completion, 0)
        1 -> FlowStateCollectorCoroutine(host, completion, 1)
        else -> FlowStateCollectorCoroutine(host, completion, 2)
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val unit = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                if (started) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                // The reload runs synchronously and finishes before the sync is started.
                host.invalidate(UpdateReason.STATE)
                started = true
                // COROUTINE_SUSPENDED is passed up unchanged, and the sync's result is ignored in
                // both cases.
                if (host.showProgress(false, false, this) === suspended) return suspended
            }
            else -> {
                if (started) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                started = true
                // Modes 1 and 2 skip the reload and pass true as the sync flag.
                if (host.showProgress(true, false, this) === suspended) return suspended
            }
        }
        return unit
    }

    var started = false
}

// The view model's calls under the names this state machine gives them: invalidate(STATE) is the
// program's reload from the state (loadCustomProgram), showProgress(sync, withProgress) is
// syncData, run with this continuation as the other state machines do.
private typealias UpdateReason = ProgramLoadMode

/**
 * Forwards the reason unchanged to `loadCustomProgram`.
 */
private fun CustomProgramViewModel3.invalidate(reason: UpdateReason) {
    loadCustomProgram(reason)
}

/**
 * The lambda runs on the calling thread with `continuation` as its completion, so it returns
 * either syncData's result or COROUTINE_SUSPENDED. In the suspended case, the caller's
 * `invokeSuspend` is later resumed with that result.
 */
private fun CustomProgramViewModel3.showProgress(sync: Boolean, withProgress: Boolean, continuation: Continuation<Any?>): Any? =
    (suspend { syncData(sync, withProgress) }).startCoroutineUninterceptedOrReturn(continuation)
