// Stand-in (merged Compose foundation code; see README "Stand-ins"): the callbacks a text field's
// drag detection (SuspendInvokeTask variant 2, detectDragGestures) hands on to its drag observer
// (SessionState, the Kotlin side's PressTracker). Offsets are packed longs.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** onDragStart: the observer's onStart with where the drag starts. */
class DragStartLambda(private val tracker: SessionState, private val kind: Int) : (Long) -> Unit {
    override fun invoke(startPoint: Long) = tracker.onStart(startPoint)
}

/** Kind 0 is onDragEnd (the observer's onStop), kind 1 onDragCancel (its onCancel). */
class DragEndLambda(private val tracker: SessionState, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) tracker.onStop() else tracker.onCancel()
}

/** onDrag: the observer's onDrag with how far the pointer moved. */
class DragLambda(private val tracker: SessionState, private val kind: Int) : (PointerInputChange, Long) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Long) = tracker.onDrag(delta)
}
