/*
 * Packs two suspend lambdas into one class, picked by which constructor runs: variant 0 carries a
 * TaskRunner2 and runs its execute, while variant 1 takes a SuspendTask receiver and runs
 * SuspendTask.execute. The three-argument c builds a fresh instance for each call and starts it
 * through invokeSuspend with Unit. The started flag separates the first entry from a resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda body shared by two lambdas; [variant] selects which one runs.
class VariantSuspendLambda : SuspendLambda, w42<Any?, Any?, Any?, Any?> {
    var started: Boolean = false
    val variant: Byte
    var data: Any? = null

    /**
     * Arity 3 matches the three arguments c receives; the runner is kept in data until c copies it
     * into a fresh instance.
     */
    constructor(runner: TaskRunner2, completion: Continuation<*>?) : super(3, completion as Continuation<Any?>?) {
        this.variant = 0
        this.data = runner
    }

    /**
     * data stays null here until c sets it to the SuspendTask receiver.
     */
    constructor(arity: Int, completion: Continuation<*>?) : super(arity, completion as Continuation<Any?>?) {
        this.variant = 1
    }

    /**
     * Variant 0 ignores receiver, and both variants ignore value.
     */
    override fun c(receiver: Any?, value: Any?, completion: Any?): Any? {
        when (this.variant) {
            0.toByte() -> {
                return VariantSuspendLambda(this.data as TaskRunner2, completion as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            }
            else -> {
                val variantSuspendLambda = VariantSuspendLambda(3, completion as Continuation<Any?>?)
                variantSuspendLambda.data = receiver as SuspendTask
                return variantSuspendLambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * On first entry started is set and the task runs; COROUTINE_SUSPENDED is passed up so the
     * caller suspends, and a later resume takes the started branch, returning Unit for variant 0
     * or the resumed value for variant 1.
     */
    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        when (this.variant) {
            0.toByte() -> {
                if (this.started) {
                    if (!this.started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    b16.O(result)
                } else {
                    b16.O(result)
                    val runner = this.data as TaskRunner2
                    this.started = true
                    if (runner.execute(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                var value = result
                if (this.started) {
                    if (this.started) {
                        b16.O(value)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    b16.O(value)
                    val task = this.data as SuspendTask
                    this.started = true
                    value = SuspendTask.execute(task, this)
                    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                return value
            }
        }
    }
}
