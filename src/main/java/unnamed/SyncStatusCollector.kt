/*
 * Reads main-pass pointer events in an endless loop; when the first pointer has type 2, event type
 * 4 shows the callback and type 5 dismisses it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncStatusCollector(
    private val scope: CoroutineScope,
    private val callback: ListJoiner
) {
    val collect: suspend PointerEventReader.() -> Unit = {
        while (true) {
            val event = awaitEvent(EventPass.Main)
            if (event.pointers[0].type == 2) {
                val mode = event.type.toInt()
                if (mode == 4) {
                    // show runs in a launched coroutine, so the loop goes straight back to reading
                    // events.
                    scope.launch { callback.show() }
                } else if (mode == 5) {
                    callback.dismiss()
                }
            }
        }
    }
}
