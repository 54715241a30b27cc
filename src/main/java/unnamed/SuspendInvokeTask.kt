package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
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

    /** The Java callers' form (DataSyncTask 3: variant 0; CloudSyncCoroutine 8: variants 1 and 2). */
    constructor(scope: SessionScope, tracker: PressTracker, completion: Continuation<*>?, variant: Byte) :
        this(scope, tracker, variant)

    /**
     * Each variant runs a different gesture detector on the same PointerInputScope and
     * PressTracker; 0 and 1 are selected explicitly, and every other value falls back to drag
     * detection.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> coroutineScope(CloudSyncCoroutine(scope, tracker, null, 8) as suspend CoroutineScope.() -> Any?)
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

/** The text field's drag observer as the Kotlin gesture code names it (holder: SessionState). */
typealias PressTracker = SessionState
