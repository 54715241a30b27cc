/*
 * Waits out the press timeout from the local view timings and then fires the host's long-press
 * callback. For variant 0 or 1 it also ends the primary or secondary press: an optional haptic,
 * the handled flag set, and that press's job and state cleared.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedReleaseLambda(
    private val host: ScopedBlock,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling this coroutine before the timeout skips both the
        // callback and the cleanup.
        delay(host.readLocal(LocalKeys.viewTimings).pressTimeoutMillis)
        host.onLongPress?.invoke()

        // Any variant other than 0 or 1 gets only the callback.
        when (variant.toInt()) {
            0 -> {
                if (host.hapticsEnabled) {
                    host.readLocal(LocalKeys.haptics).perform(0)
                }
                host.primaryLongPressHandled = true
                host.primaryPressJob?.cancel()
                host.primaryPressJob = null
                host.primaryPressState = null
            }

            1 -> {
                if (host.hapticsEnabled) {
                    host.readLocal(LocalKeys.haptics).perform(0)
                }
                host.secondaryLongPressHandled = true
                host.secondaryPressJob?.cancel()
                host.secondaryPressJob = null
                host.secondaryPressState = null
            }
        }
    }
}
