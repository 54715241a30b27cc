package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The dialog host's pointer handlers (a merged class; kind 1 is ComposeBlockLambda's): on the
 * shade behind a dialog, a tap (down, then up on the shade) cancels the dialog when it may be
 * cancelled (DialogHelper.dismiss).
 */
class DismissGestureHandler(val dialog: DialogHelper, val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown()
            if (waitForUpOrCancellation() != null) {
                dialog.dismiss()
            }
        }
    }
}
