package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A piano key's touch (PianoKeyboardKt: kind 0 a black key, 1 a white key; both alike). A finger
 * going down on the key marks it touched (the key lights up) and presses it at once: the key's
 * callback, read from its state at that moment, answers with the key's note. Lifting the finger,
 * or the gesture leaving the key, clears the touch.
 */
class PointerInputHandler(
    @JvmField val touchState: MutableState<Any?>,
    @JvmField val onKeyDown: State<Any?>,
    @JvmField val kind: Byte
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown()
            down.consume()
            touchState.value = true
            @Suppress("UNCHECKED_CAST")
            (onKeyDown.value as Function0<Any?>?)?.invoke()
            waitForUpOrCancellation()?.consume()
            touchState.value = false
        }
    }
}
