/*
 * Runs one of five one-shot animation jobs on a CustomProgramDrillFeatureController, chosen by
 * kind. Kind 0 animates the scale back to 1, and kind 1 animates the offset back to zero and then
 * clears the stored offset and the dragging flag. Kind 2 stops the offset animation, and kinds 3
 * and 4 stop the scale animation. invoke makes a fresh copy through create and starts it with
 * Unit. Each kind sets started before its single suspending call and returns COROUTINE_SUSPENDED
 * if that call suspends; on resumption it only rethrows a failure, except kind 1, which then
 * finishes its reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class PlaybackResetJob(
    @JvmField val owner: CustomProgramDrillFeatureController,
    completion: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Records that the kind's animation call has been made, so a resumed call does not start it
     * again.
     */
    @JvmField
    var started: Boolean = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<*>
        // All five kinds share one path here; the kind only matters inside create and
        // invokeSuspend.
        return when (kind.toInt()) {
            0 -> (create(scope, completion) as PlaybackResetJob).invokeSuspend(Result.success(unit))
            1 -> (create(scope, completion) as PlaybackResetJob).invokeSuspend(Result.success(unit))
            2 -> (create(scope, completion) as PlaybackResetJob).invokeSuspend(Result.success(unit))
            3 -> (create(scope, completion) as PlaybackResetJob).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as PlaybackResetJob).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * create copies the owner and the kind, with any kind outside 0 to 3 becoming 4, so the new
     * job runs the same branch.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val owner = this.owner
        return when (kind.toInt()) {
            0 -> PlaybackResetJob(owner, completion, 0)
            1 -> PlaybackResetJob(owner, completion, 1)
            2 -> PlaybackResetJob(owner, completion, 2)
            3 -> PlaybackResetJob(owner, completion, 3)
            else -> PlaybackResetJob(owner, completion, 4)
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
                    val scaleAnimation = owner.scaleAnimation
                    val target = 1.0f
                    this.started = true
                    // animateTo suspends until the scale reaches 1.0, and its suspension marker is
                    // returned as the job's result.
                    if (scaleAnimation.animateTo(this, target) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResourceCloser.throwOnFailure(o)
                } else {
                    ResourceCloser.throwOnFailure(o)
                    val offsetAnimation = owner.offsetAnimation
                    // An OffsetValue built from 0L is the animation's zero target.
                    val target = OffsetValue(0L)
                    this.started = true
                    if (offsetAnimation.animateTo(this, target) === suspended) {
                        return suspended
                    }
                }
                // Runs only after the offset animation has completed, directly or on resumption. A
                // failed or cancelled animation rethrows above and skips this reset.
                owner.setOffset(0L)
                owner.dragging.setValue(false)
                return result
            }
            2 -> {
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
                    val offsetAnimation = owner.offsetAnimation
                    this.started = true
                    // stop halts the offset animation where it is; if it suspends, the job waits
                    // and then ends with no further work.
                    if (offsetAnimation.stop(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            3 -> {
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
                    val scaleAnimation = owner.scaleAnimation
                    this.started = true
                    // Kinds 3 and 4 run identical code, both stopping the scale animation.
                    if (scaleAnimation.stop(this) === suspended) {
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
                    val scaleAnimation = owner.scaleAnimation
                    this.started = true
                    if (scaleAnimation.stop(this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
