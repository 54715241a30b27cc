/*
 * Runs a fade as a resumable suspend block: when animate is true it first calls the view model
 * state's animate with 0, then animates that state to 1 with the given spec while reporting
 * through a wrapper around the callback. Afterwards it sets the view model's visible flag to
 * false, both when the animations finish and when they throw. The label byte records which
 * suspension point a resume continues from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class FadeInOutCoroutine(
    val animate: Boolean,
    val viewModel: AnimatedViewModel,
    val animationSpec: FloatAnimationSpec,
    val callback: FadeCallback,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume label: 0 means not started, 1 means suspended in the first animate call, 2 means
     * suspended in animateTo.
     */
    var state: Byte = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Each invocation builds a fresh copy through create, so the label starts at 0, and then
        // runs it with a unit result.
        return (this.create(p1, p2) as FadeInOutCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FadeInOutCoroutine(this.animate, this.viewModel, this.animationSpec, this.callback, completion)
    }

    /**
     * The label is read once on entry: a resume at label 1 continues into the animateTo step, and
     * a resume at label 2 goes straight to clearing visibility.
     */
    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val viewModel = this.viewModel
        val visible = viewModel.visible
        val state = viewModel.state
        val label = this.state.toInt()
        if (label == 0) {
            Results.throwOnFailure(result)
        }
        try {
            if (label == 0) {
                if (this.animate) {
                    val start = 0.0f
                    // The label is set before the call, so a resume after suspension continues
                    // past this step instead of repeating it.
                    this.state = 1
                    if (state.animate(this, start) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
            } else {
                Results.throwOnFailure(result)
            }

            if (label != 2) {
                val animationSpec = this.animationSpec
                val target = 1.0f
                this.state = 2
                if (FloatState.animateTo(
                        state, target, animationSpec, FadeCallbackWrapper(this.callback, viewModel, 0), this, 4
                    ) === CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
        } catch (throwable: Throwable) {
            // Works like a finally block: visible is cleared even when an animation call throws,
            // including on cancellation, and the exception is then rethrown.
            visible.value = false
            throw throwable
        }

        visible.value = false
        return Unit
    }
}
