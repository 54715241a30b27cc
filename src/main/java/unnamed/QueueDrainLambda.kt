package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * TaskRunner3's queue drainer (the call site gives it kind 4): runs the queued tasks one after
 * the other, each to its end or its timeout, until the queue is closed or the scope cancelled.
 */
class QueueDrainLambda(private val runner: TaskRunner3, @JvmField val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (task in runner.queue) {
            runner.runTaskWithTimeout(task)
        }
    }
}
