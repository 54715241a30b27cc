package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

/**
 * Holder: kotlinx.coroutines.delay called the way a state machine calls it, with its own
 * continuation: returns COROUTINE_SUSPENDED while the delay runs, and resumes the continuation
 * when it ends.
 */
object CoroutineDelays {
    @JvmStatic
    fun delay(duration: Duration, continuation: Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.delay(duration) }).startCoroutineUninterceptedOrReturn(continuation)
}
