/*
 * Runs as a suspend block that starts two rotations, shows a view, waits, and then runs the
 * callback in `loadingState`. The wait comes from the sizes of two collections, with a floor of
 * 400 ms, or 800 ms when the second collection has items. As in the other delayed blocks, `invoke`
 * copies the block through `create`, and `started` tells the first entry from the resumption after
 * `Delays.delay`. When `enabled` is false, the callback runs at once and the rotations and
 * visibility are left untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import androidx.compose.runtime.MutableFloatState as AnimationTarget
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.time.DurationUnit
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadingAnimationCoroutine(
    val enabled: Boolean,
    val firstSource: KeyCollection?,
    val secondSource: KeyCollection?,
    val loadingState: MutableState<Function0<Unit>?>,
    val firstRotation: AnimationTarget,
    val secondRotation: AnimationTarget,
    val visibleState: MutableState<Boolean>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * True once the delay has been requested, so the resumption only runs the callback.
     */
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as LoadingAnimationCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadingAnimationCoroutine(
            enabled, firstSource, secondSource, loadingState,
            firstRotation, secondRotation, visibleState, completion
        )

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val unit = Unit
        if (started) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            if (!enabled) {
                loadingState.value?.invoke()
                return unit
            }

            // Both rotation targets are written before the callback check, so they change even
            // when no callback is set.
            firstRotation.animateTo(360.0f)
            secondRotation.animateTo(360.0f)
            visibleState.value = true

            if (loadingState.value == null) return unit

            val sourceFirst = firstSource
            val firstDelay = if (sourceFirst != null && !sourceFirst.isEmpty()) {
                // Three items give 600 − 200 + 300 = 700 ms, and one item gives 300 ms. Null or
                // empty gives 0.
                600.0 - 600.0 / sourceFirst.size + 300.0
            } else {
                0.0
            }

            val sourceSecond = secondSource
            val secondDelay = if (sourceSecond != null && !sourceSecond.isEmpty()) {
                // Two items give 200 − 100 + 300 = 400 ms, and one item gives 300 ms.
                200.0 - 200.0 / sourceSecond.size + 300.0
            } else {
                0.0
            }
            // 800 ms when the second collection has items, otherwise 400 ms.
            val minimumDelay = (if (sourceSecond != null && !sourceSecond.isEmpty()) 400 else 0) + 400

            // First 3 and second 2 give max(1100, 800) = 1100 ms. First 1 and second null give
            // max(300, 400) = 400 ms. Both empty give 400 ms.
            val delayMs = Math.max(secondDelay + firstDelay, minimumDelay.toDouble())
            val dur = Durations.toDuration(delayMs, DurationUnit.MILLISECONDS)

            started = true
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (Delays.delay(dur, this) === suspended) {
                return suspended
            }
        }
        // The callback is read after the wait, so a value replaced or cleared meanwhile is
        // honoured.
        loadingState.value?.invoke()
        return unit
    }
}

/** The items whose entrance the loading animation staggers (only their count is read). */
private typealias KeyCollection = Collection<*>

/** A rotation's target: the animation that reads the state runs to the value set here. */
private fun AnimationTarget.animateTo(target: Float) {
    // Only the state is written; a repeated 360 leaves the value unchanged.
    floatValue = target
}
