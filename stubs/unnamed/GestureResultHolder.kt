// Stand-in (merged Compose foundation code; see README "Stand-ins"): the outcome of waiting for a
// long press (foundation's LongPressResult), as SyncRetryTask's last variant records it: every
// pointer up (PointerUp, with the first change), a deep press (PointerRelease), or cancelled
// (PointerCancel: consumed elsewhere or moved out of the node).
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

sealed class GestureResult

class PointerUp(val change: PointerInputChange) : GestureResult()

object PointerRelease : GestureResult()

object PointerCancel : GestureResult()

/** Where the wait leaves its outcome; cancelled until it ends otherwise. */
class GestureResultHolder {
    var result: GestureResult = PointerCancel
}
