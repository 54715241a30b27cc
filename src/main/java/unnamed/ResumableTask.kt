/*
 * A one-argument suspend block whose `variant` picks one of seven jobs. Variant 0 shows a floating
 * action mode for a toolbar request and waits for its session to end. Variant 1 marks a pending
 * item as current while its action runs. Variants 2 to 5 each run one block on `Dispatchers.IO`.
 * Variant 6, from the secondary constructor, loads a theme source and hands it to a listener.
 * `invoke` builds a fresh copy bound to the given continuation and starts it. `invokeSuspend` sets
 * `resumed` before any call that can suspend, and on re-entry only checks the result and runs the
 * cleanup that follows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.os.Looper
import android.view.ActionMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers

/**
 * `first` and `second` are untyped inputs that each variant casts to its own types. A wrong
 * pairing fails with a `ClassCastException` when the task runs.
 */
class ResumableTask(
    val first: Any?,
    val second: Any?,
    resultContinuation: Continuation<*>?,
    val variant: Byte
) : SuspendLambda(1, resultContinuation as Continuation<Any?>?), Function1<Any?, Any?> {
    /**
     * Tells `invokeSuspend` whether it is starting or resuming after a suspension.
     */
    var resumed = false

    /**
     * This constructor always yields variant 6 and carries `resumed` into the copy.
     */
    constructor(
        listener: (Any?) -> Unit,
        source: ThemeSource,
        resumed: Boolean,
        resultContinuation: Continuation<*>?
    ) : this(listener, source, resultContinuation, 6) {
        this.resumed = resumed
    }

    /**
     * `p1` is the continuation. Variants 0 to 5 return what the copy's `invokeSuspend` returns,
     * which may be the suspended marker. Any other variant discards that value and returns true.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        p1 as Continuation<Any?>?
        return when (variant.toInt()) {
            0 -> (ResumableTask(
                first,
                second, p1, 0
            ) as ResumableTask).invokeSuspend(Result.success(Unit))
            1 -> (ResumableTask(
                first,
                second, p1, 1
            ) as ResumableTask).invokeSuspend(Result.success(Unit))
            2 -> (ResumableTask(
                first,
                second, p1, 2
            ) as ResumableTask).invokeSuspend(Result.success(Unit))
            3 -> (ResumableTask(
                first,
                second, p1, 3
            ) as ResumableTask).invokeSuspend(Result.success(Unit))
            4 -> (ResumableTask(
                first,
                second, p1, 4
            ) as ResumableTask).invokeSuspend(Result.success(Unit))
            5 -> (ResumableTask(
                first,
                second, p1, 5
            ) as ResumableTask).invokeSuspend(Result.success(Unit))
            else -> {
                (ResumableTask(
                    first as (Any?) -> Unit,
                    second as ThemeSource,
                    resumed,
                    p1
                ) as ResumableTask).invokeSuspend(Result.success(Unit))
                true
            }
        }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val message = "call to 'resume' before 'invoke' with coroutine"
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                val host = first as ActionModeHost
                val menuState = host.menuState
                val view = host.view
                // Read once, because the first step sets `resumed` to true before it awaits.
                val wasResumed = resumed
                var failure: Throwable? = null
                if (wasResumed) {
                    if (!wasResumed) {
                        Logger2.error(message)
                        return null
                    }
                    // On re-entry a failure of the awaited session is kept instead of thrown, so
                    // the cleanup below still runs before it propagates.
                    try {
                        CoroutineResults.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val session = ActionModeSession()
                    val request = second as ToolbarRequest
                    // Two `ToolbarAction` instances, kinds 0 and 1, share the host and request,
                    // and the view goes with them into the callbacks.
                    var callbacks = ToolbarCallbacks(
                        session,
                        ToolbarAction(host, request, 0),
                        ToolbarAction(host, request, 1),
                        view
                    )
                    // An optional host hook may replace the callbacks. A null result from it keeps
                    // the originals.
                    val transform = host.callbackTransform
                    if (transform != null) {
                        val transformed = transform.invoke(callbacks) as ToolbarCallbacks?
                        if (transformed != null) {
                            callbacks = transformed
                        }
                    }
                    // The action mode is started directly only when the current thread's looper is
                    // the view handler's. If the view has no handler, any thread with a looper
                    // takes the post path.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // Not on the view's thread: start the action mode from there
                        val starter = StartActionModeRunnable(host, callbacks, session, 0)
                        // Kept on the host so the cleanup can remove the posted start if it has
                        // not run yet.
                        host.startRunnable = starter
                        view.post(starter)
                    } else {
                        val mode = view.startActionMode(
                            ActionModeCallbackAdapter(callbacks),
                            ActionMode.TYPE_FLOATING
                        ) ?: return Unit
                        host.actionMode = mode
                    }
                    try {
                        resumed = true
                        // Suspends until the session completes. `resumed` is set first so the
                        // resumption goes to the cleanup path.
                        val outcome = session.await.invoke(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The cleanup runs after a normal end and after a failure, in this order: reset
                // the menu state, finish the mode on the view's thread, drop any pending start,
                // clear `actionMode`, then rethrow a kept failure.
                menuState.reset()
                if (Looper.myLooper() !== view.handler?.looper) {
                    // The finish runnable is created once, as `TaskRunnable` kind 6, and reused by
                    // later runs on the same host.
                    var finisher = host.finishRunnable
                    if (finisher == null) {
                        finisher = TaskRunnable(host, 6)
                        host.finishRunnable = finisher
                    }
                    view.post(finisher)
                } else {
                    host.actionMode?.finish()
                }
                val starter = host.startRunnable
                if (starter != null) {
                    // Without this, a start posted from another thread could still open an action
                    // mode after the task has ended.
                    view.removeCallbacks(starter)
                }
                host.actionMode = null
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            1 -> {
                val pending = second as PendingItem
                val current = (first as ActiveItemHolder).current
                val wasResumed = resumed
                var failure: Throwable? = null
                if (wasResumed) {
                    if (!wasResumed) {
                        Logger2.error(message)
                        return null
                    }
                    try {
                        CoroutineResults.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    CoroutineResults.throwOnFailure(result)
                    try {
                        // `current` shows the pending item only while its action runs. It is
                        // cleared below whether the action returns, suspends and resumes, or
                        // throws.
                        current.value = pending
                        resumed = true
                        val outcome = pending.action.invoke(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A failure is kept so that `current` is cleared before it is rethrown.
                        failure = e
                    }
                }
                current.value = null
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            2 -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Logger2.error(message)
                        return null
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    // Variants 2 to 5 share this shape: run one block on `Dispatchers.IO`, discard
                    // its value and finish with true. A failure from the block is rethrown on
                    // re-entry.
                    val dispatcher = Dispatchers.IO
                    val block = TextTask(first as String, second as String, null, 1)
                    resumed = true
                    if (CoroutineBuilders.withContext(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                true
            }
            3 -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Logger2.error(message)
                        return null
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val dispatcher = Dispatchers.IO
                    // Variants 3 to 5 each build a `MainThreadTask` from their two inputs, with
                    // kinds 7, 8 and 9.
                    val block = MainThreadTask(first as ChangeTarget, second as SessionContext, null, 7)
                    resumed = true
                    if (CoroutineBuilders.withContext(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                true
            }
            4 -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Logger2.error(message)
                        return null
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val dispatcher = Dispatchers.IO
                    val block = MainThreadTask(first as DrillState, second as CustomDrill, null, 8)
                    resumed = true
                    if (CoroutineBuilders.withContext(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                true
            }
            5 -> {
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Logger2.error(message)
                        return null
                    }
                    CoroutineResults.throwOnFailure(result)
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val dispatcher = Dispatchers.IO
                    val block = MainThreadTask(first as RefreshTarget, second as SessionContext, null, 9)
                    resumed = true
                    if (CoroutineBuilders.withContext(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                true
            }
            else -> {
                val listener = first as (Any?) -> Unit
                // Variant 6 never suspends. If loading throws an `Exception`, the listener is
                // called with null and the exception is recorded, while an `Error` is not caught.
                CoroutineResults.throwOnFailure(result)
                try {
                    listener(ThemeSource.load())
                } catch (e: Exception) {
                    listener(null)
                    ErrorReporter.recordException(e)
                }
                true
            }
        }
    }
}
