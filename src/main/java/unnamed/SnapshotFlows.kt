package unnamed

import androidx.compose.runtime.snapshotFlow as composeSnapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A snapshot flow (Compose's snapshotFlow) whose collect takes the caller's continuation. */
class ObservedFlow(val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** The tasks' names for snapshotFlow (SuspendableSyncTask, SuspendTaskLambda, SettingsResetTask). */
object SnapshotFlows {
    fun observe(reader: () -> Any?): ObservedFlow = ObservedFlow(composeSnapshotFlow(reader))

    fun snapshotFlow(reader: () -> Any?): ObservedFlow = observe(reader)
}
