package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A note wheel button's touch (WheelButtonLambda tag 1): while enabled, a finger going down on the
 * button presses it (its state shows it pressed) and tells the listener at once, as a piano key
 * does (PointerInputHandler); lifting the finger, or the gesture leaving it, releases it.
 */
class WheelPointerHandler(
    private val enabled: Boolean,
    private val state: WheelButtonState,
    private val listener: WheelButtonListener?,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        awaitEachGesture {
            awaitFirstDown().consume()
            state.pressed.value = true
            listener?.onPressed()
            waitForUpOrCancellation()?.consume()
            state.pressed.value = false
        }
    }
}
