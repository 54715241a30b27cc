package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The body of one queued task (the call site gives it kind 6): runs the task's block under
 * TaskRunner3's timeout and gives its result.
 */
class TaskBodyLambda(private val task: ListStateReducer, @JvmField val kind: Int) : suspend (CoroutineScope) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Boolean = (task.reducer as suspend () -> Boolean)()
}
