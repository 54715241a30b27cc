@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Mode 0 invalidates with STATE and then calls showProgress(false, false). Every other mode calls
 * showProgress(true, false) without invalidating.
 */
class FlowStateCollectorCoroutine(
    val host: CustomProgramViewModel3,
    completion: Continuation?,
    val mode: Byte
) : SuspendLambda(2, completion), ComposableFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation, p1) as FlowStateCollectorCoroutine).invokeSuspend(Unit.INSTANCE)

    /**
     * The invoke argument is ignored, and only host and mode carry over.
     */
    override fun create(completion: Continuation, value: Any?): Continuation = when (mode.toInt()) {
        0 -> FlowStateCollectorCoroutine(host, completion, 0)
        1 -> FlowStateCollectorCoroutine(host, completion, 1)
        else -> FlowStateCollectorCoroutine(host, completion, 2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                if (started) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                host.invalidate(UpdateReason.STATE)
                // This is set before suspending so that the resumed call returns at once instead
                // of repeating the calls.
                started = true
                if (host.showProgress(false, false, this) === suspended) return suspended
            }
            else -> {
                if (started) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                started = true
                if (host.showProgress(true, false, this) === suspended) return suspended
            }
        }
        return unit
    }

    var started = false
}
