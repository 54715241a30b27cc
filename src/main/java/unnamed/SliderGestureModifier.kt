package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.unit.IntSize

/**
 * The slider's drags (ToggleStyle.Switch): the thumb's centre runs along the box less thumbOffset
 * px at each end; a drag's start goes to onDragStart (position on that track, its width), each move
 * to onDrag (the horizontal move, the width), its end to onDragStop, a cancel to onDragCancel.
 * thumbSize and padding (px) are the thumb's and the track's, kept as the code gives them.
 */
class SliderGestureModifier(
    val thumbSize: Int,
    val thumbOffset: Int,
    val padding: Float,
    val onDragStart: BinaryCallback,
    val onDrag: BinaryCallback,
    val onDragStop: SimpleCallback,
    val onDragCancel: SimpleCallback
) : Modifier by SuspendPointerInputElement(
    onDragStart, onDrag, null,
    PointerInputEventHandler {
        val width = { (IntSize.getWidth(size) - 2 * thumbOffset).toFloat() }
        // Where the finger was last: a move is the finger's own since then, as the drag's start is
        // already past the touch slop that the first move's amount holds.
        var x = 0f
        // Along the track only, as Material's slider: a vertical drag scrolls the screen instead.
        detectDragGestures(
            vertical = false,
            onDragStart = { start -> x = Offset.getX(start); onDragStart.invoke(x - thumbOffset, width()) },
            onDragEnd = { onDragStop.invoke() },
            onDragCancel = { onDragCancel.invoke() },
            onDrag = { change: androidx.compose.ui.input.pointer.PointerInputChange, _: Long -> onDrag.invoke(Offset.getX(change.position) - x, width()); x = Offset.getX(change.position) }
        )
    }
)
