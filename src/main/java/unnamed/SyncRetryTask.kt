/*
 * Builds a suspend lambda for an AwaitPointerEventScope, with variant choosing the handling.
 * Variant 0 runs a captured block once per gesture while its context is active. Variant 1 handles
 * a press: it consumes the first down, reports pressed, calls onClick and waits until every
 * pointer lifts. Variant 2 tells a PressTracker when one pointer goes down and when that same
 * pointer is released. Any other variant watches events on a given pass and writes an up, release
 * or cancel result into a GestureResultHolder.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

/**
 * Gesture handling run inside an [AwaitPointerEventScope]; [variant] selects which one.
 */
@Suppress("UNCHECKED_CAST")
internal fun SyncRetryTask(
    owner: Any?,
    captured: Any?,
    variant: Byte
): suspend AwaitPointerEventScope.() -> Unit = gesture@{
    when (variant.toInt()) {
        0 -> {
            val context = owner as CoroutineContext
            val block = captured as suspend AwaitPointerEventScope.() -> Unit
            // Runs the block once per gesture, waiting for all pointers to lift in between
            while (context.isActive) {
                try {
                    block(this)
                    awaitAllPointersUp(PointerEventPass.Final)
                } catch (e: CancellationException) {
                    // A cancellation while the context is still active ends only the current
                    // gesture. The error is rethrown only once the context itself is cancelled.
                    if (!context.isActive) {
                        throw e
                    }
                    awaitAllPointersUp(PointerEventPass.Final)
                }
            }
        }
        1 -> {
            val onPressChange = owner as (Boolean) -> Unit
            val onClick = captured as () -> Unit
            val down = awaitFirstDown()
            down.consume()
            onPressChange(true)
            try {
                // onClick fires on the press itself, before the release; the loop then waits until
                // no pointer is pressed.
                onClick()
                do {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                } while (event.changes.any { it.pressed })
            } finally {
                // The finally block reports false even if the coroutine is cancelled while the
                // press is held.
                onPressChange(false)
            }
        }
        2 -> {
            val tracker = captured as PressTracker
            // Passing false lets a down already consumed by another handler still start tracking.
            val down = awaitFirstDown(requireUnconsumed = false)
            val downPosition = down.position
            tracker.onDown()
            // Waits until the pointer that went down is released
            do {
                val event = awaitPointerEvent(PointerEventPass.Main)
            } while (event.changes.any { it.id == down.id && it.pressed })
            tracker.onUp()
        }
        else -> {
            val pass = owner as PointerEventPass
            val holder = captured as GestureResultHolder
            while (true) {
                val event = awaitPointerEvent(pass)
                val changes = event.changes
                if (changes.all { it.changedToUp() }) {
                    holder.result = PointerUp(changes[0])
                    return@gesture
                }
                if (event.classification == 2) {
                    holder.result = PointerRelease
                    return@gesture
                }
                // A change that is consumed, or lies outside size widened by extendedTouchPadding,
                // cancels the gesture.
                if (changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                    holder.result = PointerCancel
                    return@gesture
                }
                // A consumption on the final pass also cancels the gesture
                val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
                if (consumeCheck.changes.any { it.isConsumed }) {
                    holder.result = PointerCancel
                    return@gesture
                }
            }
        }
    }
}

/**
 * Shorthand for variant 2, with no owner needed.
 */
internal fun SyncRetryTask(tracker: PressTracker): suspend AwaitPointerEventScope.() -> Unit =
    SyncRetryTask(null, tracker, 2)
