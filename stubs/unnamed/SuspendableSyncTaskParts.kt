// Stand-ins (merged Compose code; see README "Stand-ins"): what SuspendableSyncTask's library
// bodies read, under the code's names. No file builds those bodies (0 and 1, the cloud sync's
// requests, are the app's): 2 a text field's platform input session, 3 the field's state
// observed for the input service, 4 the cursor brought into view, 6 a lazy item's job, 7 the
// Recomposer's run (the real runtime jar runs compositions here), 8 a gesture job, 9 a drag's
// scroll steps. They do no work of their own beyond what the bodies read.
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Body 2: the platform text input session.

/** The field's session while it runs. */
class InputSessionHolder {
    var currentSession: InputSession? = null
}

/** The node that runs a session on its view (runSession is called with the waiting continuation). */
interface EncodedBodyHolder {
    val view: View

    fun runSession(session: InputSession, continuation: Continuation<Any?>): Any?
}

/** Kotlin's unreachable-code failure (the code names its reason by number). */
class UnreachableException(val reason: Int) : IllegalStateException("Unreachable code ($reason)")

/** The view's input method manager. */
class InputMethodManagerRef(val view: View)

/** What the field asks of the input method. */
interface InputRequest

class InputRequestAdapter(val request: InputRequest)

class InputSession(val view: View, val request: InputRequestAdapter, val inputMethodManager: InputMethodManagerRef)

/** The session's handwriting job (API 34 and up): nothing to run here. */
class SessionTask(
    private val holder: InputSessionHolder,
    private val inputMethodManager: InputMethodManagerRef,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/** Told of each session before it runs. */
interface SessionCallback {
    fun onSession(session: InputSession)
}

// Bodies 3 and 4: the text field's state.

/** The field's measuring inputs. */
class MeasureSpecRef(val style: Any?, val density: Any?, val fontResolver: Any?)

class FieldState(val measureSpec: MeasureSpecRef)

/** A state the field's input observes. */
interface StateSource : MutableState<Any?>


interface InputServiceRef

class InputOptions

interface InputActions

class FieldStateCollector(
    val fieldState: FieldState,
    val service: InputServiceRef,
    val options: InputOptions,
    val actions: InputActions,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}

object FieldStates {
    fun release(state: FieldState) {
    }
}

/** Brings a rectangle of the node into view (called with the waiting continuation). */
interface ViewRequester {
    fun bringIntoView(rect: CursorRect, continuation: Continuation<Any?>): Any?
}

/** The field's value: its selection a packed TextRange. */
class FieldValue(val selection: Long)

class LayoutInputRef(val text: CharSequence)

class LayoutResultRef(val input: LayoutInputRef)

/** The field's text layout: the cursor's rectangle at an offset. */
class TextLayoutRef(val result: LayoutResultRef, private val lineHeight: Float, private val charWidth: Float) {
    fun cursorRect(offset: Int): CursorRect = CursorRect(offset * charWidth, 0f, offset * charWidth + charWidth, lineHeight)
}

class LayoutResultHolder(val layout: TextLayoutRef)

interface OffsetMap {
    fun toTransformed(offset: Int): Int
}

interface DensitySpec

interface FontResolverSpec

object TextSizing {
    /** One character's box in the style (packed: width high, height low): its font size, square. */
    fun defaultSize(style: TextStyle, density: DensitySpec, fontResolver: FontResolverSpec): Long {
        val size = androidx.compose.ui.unit.TextUnit.getValue(style.fontSize).let { if (it.isNaN()) 0 else it.toInt() }
        return (size.toLong() shl 32) or size.toLong()
    }
}

/** A rectangle of the node (Compose's Rect); the code's name Bounds is SuspendBlockRunner's. */
class CursorRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(left: Float, top: Float, right: Float, bottom: Int) : this(left, top, right, bottom.toFloat())
}

// Body 6: a lazy item's job.

interface ItemOwner {
    val config: State<Any?>
}

interface ItemPlacement

interface ItemExtra

class ItemJob(
    val provider: ItemProvider,
    val config: Any?,
    val index: Int,
    val source: ItemProvider,
    val placement: ItemPlacement,
    val callback: (Any?) -> Boolean,
    val hasExtra: Boolean
) {
    fun run(continuation: Continuation<Any?>): Any? = Unit
}

// Body 7: the Recomposer's run.

enum class RunnerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class RunnerInfo {
    companion object {
        @JvmField val END = RunnerInfo()
    }
}

class Link(val previous: Any?, val next: Any?)

/** Links of the running infos (a persistent map: put gives a new map). */
class InfoLinks(private val map: Map<Any?, Any?> = emptyMap()) {
    fun containsKey(key: Any?): Boolean = map.containsKey(key)

    fun get(key: Any?): Any? = map[key]

    fun put(key: Any?, value: Any?): InfoLinks = InfoLinks(map + (key to value))
}

class OrderedInfoSet(val first: Any?, val last: Any?, val links: InfoLinks) {
    fun isEmpty(): Boolean = first == null
}

interface ScopeOwner {
    fun invalidate(scope: Any?, instance: Any?)
}

class ScopeEntry(val owner: ScopeOwner?)

class SlotTableRef(val slots: Array<Any?>)

class CompositionRecord(val table: SlotTableRef)

class ComposeRunner(val info: RunnerInfo) {
    val lock = Any()
    var failure: Throwable? = null
    val stateFlow = MutableStateFlow(RunnerState.Inactive)
    var runningJob: Job? = null
    private val compositions = ArrayList<CompositionRecord>()

    fun updateState(): Any? = null

    fun currentCompositions(): List<CompositionRecord> = compositions.toList()

    companion object {
        @JvmField val runningInfos = MutableStateFlow<Any>(OrderedInfoSet(null, null, InfoLinks()))
    }
}

class RunnerCallback(val runner: ComposeRunner, val kind: Int)

object SnapshotGlobals {
    val lock = Any()
    val emptyAction: Any? = null
    var applyObservers: List<Any?> = emptyList()

    fun advance(action: Any?) {
    }
}

object ListOps {
    fun plus(list: List<Any?>, item: Any?): List<Any?> = list + item
}

class ObserverRegistration(val observer: RunnerCallback, val kind: Int) {
    fun dispose() {
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - observer
        }
    }
}

interface RunnerBody

interface FrameClockRef

/** The run's body (kind 24), started in its own scope. */
class RecomposeBlock(val body: RunnerBody, val clock: FrameClockRef, completion: Continuation<*>?, val kind: Int)

object ScopeRunner {
    /** Runs the block in a scope (called with the waiting continuation): nothing waits here. */
    fun runScoped(block: Any?, continuation: Continuation<Any?>): Any? = Unit
}

object RunnerRegistry {
    fun remove(info: RunnerInfo) {
        var current: OrderedInfoSet
        do {
            current = ComposeRunner.runningInfos.value as OrderedInfoSet
            if (!current.links.containsKey(info)) return
        } while (!ComposeRunner.runningInfos.compareAndSet(current, OrderedInfoSet(null, null, InfoLinks())))
    }
}

// Body 8: a gesture job.

interface GestureCallback

interface GestureState

interface GestureConfig

class GestureJob(
    val scope: CoroutineScope,
    val callback: GestureCallback,
    val state: GestureState,
    val config: GestureConfig,
    completion: Continuation<*>?
)

object GestureHelpers {
    fun launch(size: ImageSize, block: GestureJob, continuation: Continuation<Any?>): Any? = Unit
}

// Body 9: a drag's scroll steps.

/** One drag step: delta a packed Offset, final when the drag ended. */
class DragEvent(val delta: Long, val uptime: Long, val isFinal: Boolean) {
    fun merge(other: DragEvent): DragEvent = DragEvent(addOffsets(delta, other.delta), other.uptime, other.isFinal)

    private fun addOffsets(a: Long, b: Long): Long {
        val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((b shr 32).toInt())
        val y = Float.fromBits((a and 0xffffffffL).toInt()) + Float.fromBits((b and 0xffffffffL).toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

interface DragScrollScope {
    fun scrollBy(source: Int, offset: Long): Long
}

interface ScrollLogicRef {
    fun toOffset(amount: Float): Long
    fun project(offset: Long): Long
    fun orient(offset: Long): Long
    fun record(offset: Long)
}

/** One axis of a velocity tracker. */
interface AxisTracker {
    fun addPoint(time: Long, value: Float)
}

class VelocityTrackerRef(val horizontal: Any, val vertical: Any)

class DragController(val scroller: ScrollLogicRef, val events: ArrayDeque<DragEvent>, val tracker: VelocityTrackerRef) {
    companion object {
        /** Takes the next queued event, null when none waits. */
        fun drainLatest(events: ArrayDeque<DragEvent>): DragEvent? = events.removeFirstOrNull()
    }
}

/** Receives the next drag event (kind 14). */
class ReceiveBlock(val events: ArrayDeque<DragEvent>, completion: Continuation<*>?, val kind: Int)

/** The constructor's callback argument (bodies 2 and 8). */
interface CallbackFunction
