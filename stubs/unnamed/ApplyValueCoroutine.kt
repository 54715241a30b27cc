// STAND-IN for the step Compose animation's animate*AsState launches for each new target (kind 1),
// under the name SignInUserCoroutine's merged kind 0 gives it; see README "Stand-ins". Compose
// animation cannot be had here: there is no animation, the target takes the new value at once and
// the finished-listener (the second state's function, if any) is told, as after the animation.
package unnamed

import androidx.compose.runtime.MutableFloatState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ApplyValueCoroutine(
    private val value: Any?,
    private val target: MutableFloatState,
    private val spec: ValueState<*>,
    private val listener: ValueState<*>,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The launch's block: the step run with the launch's continuation. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { apply() }).startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("UNCHECKED_CAST")
    private fun apply() {
        val newValue = (value as Number).toFloat()
        if (newValue != target.floatValue) {
            target.floatValue = newValue
            (listener.value as? (Float) -> Unit)?.invoke(newValue)
        }
    }
}
