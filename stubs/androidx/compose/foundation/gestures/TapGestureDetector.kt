// Stand-in for Compose Foundation's androidx.compose.foundation.gestures.TapGestureDetectorKt
// (Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds

/** Waits for the first pointer to go down; with requireUnconsumed, a consumed down does not count. */
suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main
): PointerInputChange {
    var event = awaitPointerEvent(pass)
    while (!event.changes.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() }) {
        event = awaitPointerEvent(pass)
    }
    return event.changes[0]
}

/**
 * Waits for the pointers to go up; gives the up change, or null when the gesture was consumed or
 * moved out of the node (a cancelled tap).
 */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(
    pass: PointerEventPass = PointerEventPass.Main
): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(pass)
        if (event.changes.all { it.changedToUp() }) {
            return event.changes[0]
        }
        if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            return null
        }
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.any { it.isConsumed }) {
            return null
        }
    }
}

/**
 * Taps with their presses, as clickable uses them: onPress on each down (its argument the down's
 * packed Offset) with a press scope that learns whether the press ended in a tap; onTap on each
 * tap.
 */
internal suspend fun PointerInputScope.detectTapAndPress(
    onPress: suspend PressGestureScope.(Long) -> Unit = {},
    onTap: ((Long) -> Unit)? = null
) {
    awaitEachGesture {
        val down = awaitFirstDown()
        down.consume()
        val pressScope = PressGestureScope()
        onPress(pressScope, down.position)
        val up = waitForUpOrCancellation()
        if (up == null) {
            pressScope.cancel()
        } else {
            up.consume()
            pressScope.release()
            onTap?.invoke(up.position)
        }
    }
}

/** What a press handler learns of how its press ended. */
class PressGestureScope internal constructor() {
    private var released: Boolean? = null
    private val listeners = mutableListOf<(Boolean) -> Unit>()

    internal fun release() = finish(true)

    internal fun cancel() = finish(false)

    private fun finish(released: Boolean) {
        this.released = released
        listeners.forEach { it(released) }
        listeners.clear()
    }

    /** Calls onEnd with true when the press ends in a tap, false when it is cancelled. */
    fun onEnd(onEnd: (Boolean) -> Unit) {
        val done = released
        if (done != null) onEnd(done) else listeners += onEnd
    }
}
