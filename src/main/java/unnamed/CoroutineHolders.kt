@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

/*
 * Holders: kotlinx.coroutines' suspend builders called the way a state machine calls them, with
 * the caller's own continuation (each returns COROUTINE_SUSPENDED while it waits, or the result),
 * under the names the code calls them by. The blocks are the code's SuspendLambda classes, which
 * implement Function2 as the compiler's suspend lambdas do.
 */

/** withContext(context, block) */
object CoroutineBuilders {
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(continuation)
}

/** withContext(context, block), as ContextSwitch */
object ContextSwitch {
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        CoroutineBuilders.withContext(context, block, continuation)
}

object Coroutines {
    /** coroutineScope(block) */
    @JvmStatic
    fun runScope(block: Any, continuation: Continuation<Any?>): Any? =
        (suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) })
            .startCoroutineUninterceptedOrReturn(continuation)

    /** Job(parent) */
    @JvmStatic
    fun createJob(parent: Job?): CompletableJob = Job(parent)
}

object CoroutineUtils {
    /** flow.collect(collector) */
    @JvmStatic
    fun collectFlow(flow: Flow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Dispatchers.IO under the name the code reads it by. */
object IoDispatcher {
    @JvmField
    val INSTANCE: CoroutineDispatcher = Dispatchers.IO
}

/** delay(duration) with the caller's continuation, as Delays */
object Delays {
    @JvmStatic
    fun delay(duration: Duration, continuation: Continuation<Any?>): Any? = CoroutineDelays.delay(duration, continuation)
}
