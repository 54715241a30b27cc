// Stand-in for Compose Foundation's androidx.compose.foundation.gestures.DragGestureDetectorKt
// (Compose UI cannot be had here; see README "Stand-ins"). Offsets are packed longs.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Drags: once a pointer has moved the touch slop from where it went down, onDragStart (with the
 * packed Offset where the drag starts), then onDrag for each move (with the change and the packed
 * Offset it moved by, the change consumed), then onDragEnd when it goes up or onDragCancel when
 * the drag is consumed elsewhere.
 */
suspend fun PointerInputScope.detectDragGestures(
    onDragStart: (Long) -> Unit = { },
    onDragEnd: () -> Unit = { },
    onDragCancel: () -> Unit = { },
    onDrag: (change: PointerInputChange, dragAmount: Long) -> Unit
) {
    detectDragGestures(null, onDragStart, onDragEnd, onDragCancel, onDrag)
}

/** Drags along one axis (vertical when vertical is true, horizontal when false) or any (null). */
internal suspend fun PointerInputScope.detectDragGestures(
    vertical: Boolean?,
    onDragStart: (Long) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Long) -> Unit
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = Offset.Zero
        val slopChange = awaitTouchSlopOrCancellation(down.id, vertical) { change, over ->
            change.consume()
            overSlop = over
        }
        if (slopChange != null) {
            onDragStart(slopChange.position)
            onDrag(slopChange, overSlop)
            val ended = dragUntilUp(slopChange.id, vertical) { change ->
                val amount = along(change.positionChange(), vertical)
                change.consume()
                onDrag(change, amount)
            }
            if (ended) onDragEnd() else onDragCancel()
        }
    }
}

/** The part of a packed Offset along the axis (all of it when vertical is null). */
internal fun along(offset: Long, vertical: Boolean?): Long = when (vertical) {
    null -> offset
    true -> Offset.pack(0f, Offset.getY(offset))
    false -> Offset.pack(Offset.getX(offset), 0f)
}

/**
 * Waits until pointerId has moved the touch slop (along the axis); gives the change that did it,
 * after onTouchSlopReached has had it with the distance past the slop, or null when the pointer
 * went up or the move was consumed.
 */
internal suspend fun AwaitPointerEventScope.awaitTouchSlopOrCancellation(
    pointerId: Long,
    vertical: Boolean?,
    onTouchSlopReached: (change: PointerInputChange, overSlop: Long) -> Unit
): PointerInputChange? {
    val touchSlop = viewConfiguration.touchSlop
    var total = Offset.Zero
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.id == pointerId } ?: return null
        if (change.isConsumed) return null
        if (change.changedToUpIgnoreConsumed()) return null
        total = Offset.plus(total, along(Offset.minus(change.position, change.previousPosition), vertical))
        val distance = when (vertical) {
            null -> sqrt(Offset.getX(total) * Offset.getX(total) + Offset.getY(total) * Offset.getY(total))
            true -> abs(Offset.getY(total))
            false -> abs(Offset.getX(total))
        }
        if (distance >= touchSlop) {
            val scale = (distance - touchSlop) / distance
            onTouchSlopReached(change, Offset.pack(Offset.getX(total) * scale, Offset.getY(total) * scale))
            if (change.isConsumed) return change
            total = Offset.Zero
        } else {
            awaitPointerEvent(PointerEventPass.Final)
            if (change.isConsumed) return null
        }
    }
}

/** Hands every move of pointerId to onDrag until it goes up (true) or is consumed elsewhere (false). */
internal suspend fun AwaitPointerEventScope.dragUntilUp(
    pointerId: Long,
    vertical: Boolean?,
    onDrag: (PointerInputChange) -> Unit
): Boolean {
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.id == pointerId } ?: return false
        if (change.changedToUpIgnoreConsumed()) return true
        if (change.isConsumed) return false
        onDrag(change)
    }
}

/**
 * Drags that may start where the pointer goes down: when shouldAwaitTouchSlop answers false,
 * onDragStart gets the down's position at once; else as above, after the touch slop. Then onDrag
 * for each move (the change and the packed Offset it moved by, the change consumed), then onDragEnd
 * with the change that went up, or onDragCancel when the drag is consumed elsewhere.
 */
suspend fun PointerInputScope.detectDragGestures(
    shouldAwaitTouchSlop: () -> Boolean,
    onDragStart: (Long) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Long) -> Unit,
    onDragEnd: (up: PointerInputChange) -> Unit,
    onDragCancel: () -> Unit
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        var start: PointerInputChange? = down
        if (shouldAwaitTouchSlop()) {
            var overSlop = Offset.Zero
            start = awaitTouchSlopOrCancellation(down.id, null) { change, over ->
                change.consume()
                overSlop = over
            }
            if (start != null) {
                onDragStart(start.position)
                onDrag(start, overSlop)
            }
        } else {
            onDragStart(down.position)
        }
        val dragged = start
        if (dragged != null) {
            var up: PointerInputChange? = null
            while (up == null) {
                val change = awaitPointerEvent().changes.firstOrNull { it.id == dragged.id }
                if (change == null || (change.isConsumed && !change.changedToUpIgnoreConsumed())) break
                if (change.changedToUpIgnoreConsumed()) {
                    up = change
                } else {
                    val amount = change.positionChange()
                    change.consume()
                    onDrag(change, amount)
                }
            }
            if (up != null) onDragEnd(up) else onDragCancel()
        }
    }
}
