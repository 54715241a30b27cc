// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerEventKt (Compose UI cannot be
// had here; see README "Stand-ins"): what a pointer change did since the last event. Offsets and
// sizes are packed longs (Offset, IntSize, Size).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

/** The pointer went down now and nothing consumed the change. */
fun PointerInputChange.changedToDown(): Boolean = !isConsumed && !previousPressed && pressed

fun PointerInputChange.changedToDownIgnoreConsumed(): Boolean = !previousPressed && pressed

/** The pointer went up now and nothing consumed the change. */
fun PointerInputChange.changedToUp(): Boolean = !isConsumed && previousPressed && !pressed

fun PointerInputChange.changedToUpIgnoreConsumed(): Boolean = previousPressed && !pressed

/** How far the pointer moved (a packed Offset); zero once consumed. */
fun PointerInputChange.positionChange(): Long = if (isConsumed) Offset.Zero else positionChangeIgnoreConsumed()

fun PointerInputChange.positionChangeIgnoreConsumed(): Long = Offset.minus(position, previousPosition)

fun PointerInputChange.positionChanged(): Boolean = !isConsumed && position != previousPosition

/**
 * Whether the pointer is outside a node of size (a packed IntSize), grown on each side by
 * extendedTouchPadding (a packed Size).
 */
fun PointerInputChange.isOutOfBounds(size: Long, extendedTouchPadding: Long): Boolean {
    val x = Offset.getX(position)
    val y = Offset.getY(position)
    val padX = Size.getWidth(extendedTouchPadding)
    val padY = Size.getHeight(extendedTouchPadding)
    return x < -padX || x > IntSize.getWidth(size) + padX || y < -padY || y > IntSize.getHeight(size) + padY
}
