package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Pointer-input job launched in a [CoroutineScope]; [variant] selects which gesture handling runs.
 */
internal class SuspendInvokeTask(
    private val scope: PointerInputScope,
    private val tracker: PressTracker,
    private val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each variant runs a different gesture detector on the same PointerInputScope and
     * PressTracker; 0 and 1 are selected explicitly, and every other value falls back to drag
     * detection.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> coroutineScope(GestureBlock(scope, tracker, null, 8))
            // Each gesture reports one down to the tracker on first touch and one up once that
            // same pointer lifts.
            1 -> scope.awaitEachGesture(SyncRetryTask(tracker))
            else -> {
                val onDragStart = DragStartLambda(tracker, 0)
                val onDragEnd = DragEndLambda(tracker, 0)
                // Drag end and cancel share one class; the second argument tells them apart.
                val onDragCancel = DragEndLambda(tracker, 1)
                val onDrag = DragLambda(tracker, 16)
                scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
            }
        }
    }
}
