package unnamed

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin

/*
 * STAND-INS: the blocks of Compose UI's platform text input session (ViewFlowCollector.collect,
 * its startInputMethod): the session's initializer, the session itself and the mutex that lets
 * only the newest session run. No input method is connected in this build: a session waits until
 * it is cancelled. The collector is the session (ViewFlowCollector).
 */

/** The session initializer (kind 1): the session's value for the request. */
class ViewLambda(val request: PlatformTextInputMethodRequest?, val collector: CoroutineScope, val kind: Byte) :
    (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = request
}

/** The session (kind 3): runs until it is cancelled. */
class SessionLambda(val collector: CoroutineScope, val completion: Continuation<*>?, val kind: Byte) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = awaitCancellation()
}

/**
 * The session mutex (kind 9): the new session replaces the pending one, which is cancelled and
 * awaited before the new one runs; the pending slot is cleared when the new one ends.
 */
class AtomicSessionLambda(
    val initializer: (CoroutineScope) -> Any?,
    val pending: AtomicReference<Any?>,
    val session: suspend (Any?) -> Any?,
    val completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val value = initializer(scope)
        val entry = Pair(value, scope.coroutineContext[Job])
        (pending.getAndSet(entry) as Pair<*, *>?)?.second?.let { (it as Job).cancelAndJoin() }
        try {
            return session(value)
        } finally {
            pending.compareAndSet(entry, null)
        }
    }
}
