/*
 * Holds a value in a mutable state and runs a resumable load over a list of steps, reporting the
 * final value through a callback. load keeps its place in a ListLoadFrame (list, size, position,
 * pending step) so that a resumed call continues after the suspension. A non-null resumed result
 * is merged into the state with the spec's combiner and ends the load early, while a null result
 * yields once and moves on. However the load ends, even by exception, running is cleared and the
 * callback gets the current value and whether the frame's context is still active.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ListLoader(
    @JvmField val steps: List<*>,
    initialValue: Any?,
    @JvmField val spec: TransformSpec,
    owner: LoaderOwner?,
    @JvmField val callback: ResultCallback,
    scope: LoaderScope?
) : ValueState {
    @JvmField
    val state: MutableValueState = States.mutableStateOf(initialValue)

    /**
     * True while a load is in progress; cleared just before the result callback fires.
     */
    @JvmField
    var running: Boolean = true

    fun load(continuation: ContinuationImpl?): Any? {
        val frame: ListLoadFrame
        // A resumed frame has its sign bit set; clearing it and reusing the frame restores the
        // saved list, size and position.
        if (continuation is ListLoadFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ListLoadFrame(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        val unit = Unit
        val callback = this.callback
        val state = this.state
        if (label == 0) {
            ResourceCloser.throwOnFailure(result)
        } else if (label != 1 && label != 2) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            run steps@{
                val list: List<*>
                val size: Int
                var index: Int
                if (label == 0) {
                    list = steps
                    size = list.size
                    index = 0
                } else {
                    size = frame.size
                    val position = frame.position
                    list = frame.list
                    if (label == 1) {
                        val step = frame.step
                        ResourceCloser.throwOnFailure(result)
                        // A non-null step result ends the load: it is combined with the pending
                        // step, spec.initial and spec.options into the new state value, and the
                        // remaining steps are skipped.
                        if (result != null) {
                            val spec = this.spec
                            state.setValue(StateHelpers.combine(spec.combiner, result, step, spec.initial, spec.options))
                            return@steps
                        }
                        frame.list = list
                        frame.step = null
                        frame.position = position
                        frame.size = size
                        // Saving the position and label 2 before yieldNow lets the resumed call
                        // continue at position + 1 instead of repeating the step.
                        frame.label = 2
                        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                        if (Yielding.yieldNow(frame) === suspended) {
                            return suspended
                        }
                    } else {
                        ResourceCloser.throwOnFailure(result)
                    }
                    // Resuming after position 4 continues at index 5, while a fresh load starts at
                    // 0.
                    index = position + 1
                }
                while (index < size) {
                    list[index] as LoadStep
                    index++
                }
            }
        } catch (e: Throwable) {
            // The callback also runs on failure, with the last state value, before the exception
            // is rethrown.
            val active = StateHelpers.isActive(frame.context)
            running = false
            callback.onResult(LoadResult(state.getValue(), active))
            throw e
        }
        val active = StateHelpers.isActive(frame.context)
        running = false
        callback.onResult(LoadResult(state.getValue(), active))
        return unit
    }

    override fun getValue(): Any? {
        return state.getValue()
    }
}
