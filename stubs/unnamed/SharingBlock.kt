// STAND-IN: kotlinx's sharing coroutine body (FlowKt.launchSharing for stateIn), kind 2 of an
// R8-merged suspend class, as CommonUtilsKt.stateIn launches it: every value of the upstream is
// set on the state.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class SharingBlock(
    val started: StartPolicy,
    val source: Flow<Any?>,
    val state: MutableStateHolder<Any?>,
    val initial: Any?,
    completion: Continuation<*>?,
    val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { source.collect { state.value = it } }
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
