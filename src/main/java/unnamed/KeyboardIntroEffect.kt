package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The answer keyboard's intro (PianoKeyboardKt.drawKeyboard's LaunchedEffect). With playIntro the
 * keys start unpressed and are pressed together: each key plays its own 200 ms animation after a
 * delay staggered over 600 ms across the keyCount keys, and once the last one is done the
 * keyboard's onIntroFinished callback (read from its state then) is told. Without playIntro the
 * keys are pressed from the start and nothing happens.
 */
class KeyboardIntroEffect(
    @JvmField val playIntro: Boolean,
    @JvmField val keyCount: Int,
    @JvmField val onIntroFinished: State<Any?>,
    @JvmField val keysPressed: MutableState<Any?>,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { play() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun play() {
        if (!playIntro) {
            return
        }
        keysPressed.value = true
        delay(600L + 200L)
        @Suppress("UNCHECKED_CAST")
        (onIntroFinished.value as Function0<Any?>?)?.invoke()
    }
}
