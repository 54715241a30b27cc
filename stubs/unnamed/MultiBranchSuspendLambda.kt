package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * STAND-IN: the new run of a single-runner slot (SuspendLambdaTask kind 3, kind 5 here): the run
 * it replaces is cancelled and awaited first.
 */
class MultiBranchSuspendLambda(
    val previous: Job?,
    val holder: RunnerSlot,
    val completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
    }
}
