package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The app's pointer handler that takes every touch on its node for itself (overlays and cards
 * that must not pass touches through), under the names the code uses (see docs/names.md).
 */
object PointerHandlers {
    /** Consumes every change of every event on the node. */
    @JvmField
    val CONSUME_ALL = PointerInputEventHandler {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent().changes.forEach { it.consume() }
            }
        }
    }

    @JvmField
    val blockAll = CONSUME_ALL

    /**
     * Takes the touches on its node from the nodes under it and consumes none, so its parents
     * still see them: an overlay that keeps a row's own control from taking the row's tap.
     */
    @JvmField
    val TAKE_FROM_BELOW = PointerInputEventHandler {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent()
            }
        }
    }
}
