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
        // Along the track only, as Material's slider: a vertical drag scrolls the screen instead.
        detectDragGestures(
            vertical = false,
            onDragStart = { start -> onDragStart.invoke(Offset.getX(start) - thumbOffset, width()) },
            onDragEnd = { onDragStop.invoke() },
            onDragCancel = { onDragCancel.invoke() },
            onDrag = { _: androidx.compose.ui.input.pointer.PointerInputChange, amount: Long -> onDrag.invoke(Offset.getX(amount), width()) }
        )
    }
)
