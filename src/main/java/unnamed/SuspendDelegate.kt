/*
 * Wraps a call to the sound bank view model's reload as a suspending job that is started with a
 * coroutine scope. invoke makes a fresh copy through create and starts it with Unit. invokeSuspend
 * sets started, calls reload with itself as the continuation and returns COROUTINE_SUSPENDED if
 * reload suspends; when resumed, it only rethrows a failed result. Kinds 0 and 1 run the same
 * code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendDelegate(
    @JvmField val owner: SoundBankViewModel,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Marks that reload has been called, so resuming the job does not reload a second time.
     */
    @JvmField
    var started: Boolean = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<*>
        return when (kind.toInt()) {
            0 -> (create(scope, completion) as SuspendDelegate).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as SuspendDelegate).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Any kind other than 0 is copied as kind 1; since both branches call reload, the copy behaves
     * the same.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> SuspendDelegate(owner, completion, 0)
            else -> SuspendDelegate(owner, completion, 1)
        }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val o: Any? = resumedWith.value
        val kind = this.kind
        var result: Any? = Unit
        val owner = this.owner
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResourceCloser.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResourceCloser.throwOnFailure(o)
                    this.started = true
                    // A reload failure, thrown directly or delivered on resumption through
                    // throwOnFailure, propagates out of the job.
                    if (owner.reload(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResourceCloser.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResourceCloser.throwOnFailure(o)
                    this.started = true
                    // Same steps as kind 0: started is set before reload, and the suspension
                    // marker is passed up unchanged.
                    if (owner.reload(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
