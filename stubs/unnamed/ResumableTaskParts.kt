// Stand-in (merged code the first commit does not hold; see README "Stand-ins"): what
// ResumableTask's variants 1, 2, 3, 5 and 6 read, for which no file builds them: a pending item
// whose action runs while it is the current one (variant 1), the text block run on the IO
// dispatcher (variant 2), the targets of MainThreadTask kinds 7 and 9 (variants 3 and 5) and the
// source variant 6 loads for its listener. They do no work of their own.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** An item and its action (called with the waiting continuation). */
class PendingItem(val action: (Continuation<Any?>) -> Any?)

/** The item whose action runs now, null when none. */
class ActiveItemHolder {
    val current: MutableState<PendingItem?> = mutableStateOf(null)
}

/** Variant 2's block on two texts; the first commit holds no body for it. */
class TextTask(private val first: String, private val second: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

interface ChangeTarget

interface RefreshTarget

interface SessionContext

/** Variant 6's source: nothing to load. */
object ThemeSource {
    fun load(): Any? = null
}
