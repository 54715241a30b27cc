/*
 * Runs as a two-argument suspend block that shows a view and then runs the callback held in
 * `loadingState` after a delay that grows with `count`. `invoke` builds a fresh copy through
 * `create` and starts it at its first step. The `started` flag tells the first entry apart from
 * the resumption after `Delays.delay`. When `enabled` is false, the callback runs at once with no
 * delay and the visibility is left unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.time.DurationUnit
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelayedStateUpdateCoroutine(
    val enabled: Boolean,
    val count: Int,
    val loadingState: MutableState<Function0<Unit>?>,
    val visibleState: MutableState<Boolean>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DelayedStateUpdateCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayedStateUpdateCoroutine(enabled, count, loadingState, visibleState, completion)

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val unit = Unit
        if (started) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            // Disabled: the current callback, if any, runs now and the block ends without
            // suspending.
            if (!enabled) {
                loadingState.value?.invoke()
                return unit
            }

            visibleState.value = true

            // With no callback there is nothing to wait for, so the block ends right after showing
            // the view.
            if (loadingState.value == null) return unit

            // count 1 gives 0 + 200 = 200, raised to 400 ms, and count 4 gives 3 × 150 + 200 = 650
            // ms. With count 0, 600.0 / 0 is Infinity, so the sum is -Infinity and the max gives
            // 400 ms.
            val delayMillis = Math.max(400.0, (count - 1) * (600.0 / count) + 200.0)
            val dur = Durations.toDuration(delayMillis, DurationUnit.MILLISECONDS)

            // This is set before suspending, so the resumed call skips setup and falls through to
            // run the callback.
            started = true
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (Delays.delay(dur, this) === suspended) {
                return suspended
            }
        }
        // The callback is read after the delay, so a value replaced or cleared meanwhile is
        // honoured, and null runs nothing.
        loadingState.value?.invoke()
        return unit
    }
    var started = false
}
