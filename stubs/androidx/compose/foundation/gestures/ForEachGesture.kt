// Stand-in for Compose Foundation's androidx.compose.foundation.gestures.ForEachGestureKt (Compose
// UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

/**
 * Runs block once per gesture: after it returns (or is cancelled by a gesture it cannot handle),
 * waits until every pointer is up, then runs it again.
 */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    val context = coroutineContext
    awaitPointerEventScope {
        while (context.isActive) {
            try {
                block()
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                if (context.isActive) {
                    awaitAllPointersUp()
                } else {
                    throw e
                }
            }
        }
    }
}

/** Waits until no pointer is pressed (watching the events on pass). */
internal suspend fun AwaitPointerEventScope.awaitAllPointersUp(pass: PointerEventPass = PointerEventPass.Final) {
    if (currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitPointerEvent(pass)
        } while (event.changes.any { it.pressed })
    }
}
