package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * The handle of one task on TaskRunner3's critical queue: its name and number (for the log) and
 * the result the queue completes once the task has run (false on a failure, a timeout or a
 * cancellation of the task).
 */
class DeferredResult(@JvmField val name: String, @JvmField val id: Long) {
    @JvmField
    val result: CompletableDeferred<Boolean> = CompletableDeferred()
}
