// Stand-in for Compose UI's androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt and
// its types (Compose UI cannot be had here; see README "Stand-ins"): pointer input handled by a
// suspending block. The node runs the block in its coroutine scope from the first event on; the
// block awaits events pass by pass, and each event resumes the awaiting code at once, so what it
// consumes is seen by the next pass and the next node.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.platform.AndroidViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The block a pointerInput modifier runs. */
fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}

/** What a pointer-input block runs in: the node's size and density, and event scopes. */
interface PointerInputScope : Density {
    /** The packed IntSize of the node. */
    val size: Long

    /** The packed Size around the node that still counts as inside it. */
    val extendedTouchPadding: Long get() = Size.Zero

    val viewConfiguration: ViewConfiguration

    var interceptOutOfBoundsChildEvents: Boolean
        get() = false
        set(value) {}

    /** Runs block, which awaits pointer events, and returns what it returns. */
    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}

/** Where code awaits pointer events. */
interface AwaitPointerEventScope : Density {
    /** The packed IntSize of the node. */
    val size: Long

    val extendedTouchPadding: Long get() = Size.Zero

    /** The last event given to this node. */
    val currentEvent: PointerEvent

    val viewConfiguration: ViewConfiguration

    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent

    /** Runs block; gives null when it has not finished after timeMillis. */
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T?

    /** Runs block; throws PointerEventTimeoutCancellationException when it has not finished after timeMillis. */
    suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T
}

class PointerEventTimeoutCancellationException(time: Long) :
    CancellationException("Timed out waiting for $time ms")

/** Pointer input with key1: when the key changes, the block starts over. */
fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier =
    this.then(SuspendPointerInputElement(key1, null, null, block))

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: PointerInputEventHandler): Modifier =
    this.then(SuspendPointerInputElement(key1, key2, null, block))

fun Modifier.pointerInput(vararg keys: Any?, block: PointerInputEventHandler): Modifier =
    this.then(SuspendPointerInputElement(null, null, keys, block))

/** The node of a pointerInput modifier. */
fun SuspendingPointerInputModifierNode(pointerInputEventHandler: PointerInputEventHandler): SuspendingPointerInputModifierNode =
    SuspendingPointerInputModifierNodeImpl(null, null, null, pointerInputEventHandler)

interface SuspendingPointerInputModifierNode : PointerInputModifierNode {
    var pointerInputEventHandler: PointerInputEventHandler

    /** Cancels the running block; the next event starts it again. */
    fun resetPointerInputHandler()
}

class SuspendPointerInputElement(
    val key1: Any? = null,
    val key2: Any? = null,
    val keys: Array<out Any?>? = null,
    val pointerInputEventHandler: PointerInputEventHandler
) : ModifierNodeElement<SuspendingPointerInputModifierNodeImpl>() {
    /** The constructor in the shape the code calls it: bit i of mask set means the i-th key was left out. */
    constructor(key1: Any?, key2: Any?, keys: Array<out Any?>?, pointerInputEventHandler: PointerInputEventHandler, mask: Int) :
        this(
            if (mask and 1 != 0) null else key1,
            if (mask and 2 != 0) null else key2,
            if (mask and 4 != 0) null else keys,
            pointerInputEventHandler
        )

    override fun create(): SuspendingPointerInputModifierNodeImpl =
        SuspendingPointerInputModifierNodeImpl(key1, key2, keys, pointerInputEventHandler)

    override fun update(node: SuspendingPointerInputModifierNodeImpl) {
        node.update(key1, key2, keys, pointerInputEventHandler)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuspendPointerInputElement) return false
        if (key1 != other.key1 || key2 != other.key2) return false
        if (keys != null) {
            if (other.keys == null || !keys.contentEquals(other.keys)) return false
        } else if (other.keys != null) return false
        return pointerInputEventHandler === other.pointerInputEventHandler
    }

    override fun hashCode(): Int {
        var result = key1?.hashCode() ?: 0
        result = 31 * result + (key2?.hashCode() ?: 0)
        result = 31 * result + (keys?.contentHashCode() ?: 0)
        result = 31 * result + pointerInputEventHandler.hashCode()
        return result
    }
}

class SuspendingPointerInputModifierNodeImpl(
    private var key1: Any?,
    private var key2: Any?,
    private var keys: Array<out Any?>?,
    handler: PointerInputEventHandler
) : Modifier.Node(), SuspendingPointerInputModifierNode, PointerInputScope {

    private var handlerField: PointerInputEventHandler = handler

    override var pointerInputEventHandler: PointerInputEventHandler
        get() = handlerField
        set(value) {
            resetPointerInputHandler()
            handlerField = value
        }

    private var pointerInputJob: Job? = null
    private var currentEvent: PointerEvent = PointerEvent(emptyList(), PointerEventType.Unknown, null)
    private val pointerHandlers = mutableListOf<PointerEventHandlerCoroutine<*>>()
    private var lastPointerEvent: PointerEvent? = null
    private var boundsSize: Long = IntSize.Zero

    fun update(key1: Any?, key2: Any?, keys: Array<out Any?>?, handler: PointerInputEventHandler) {
        var reset = this.key1 != key1 || this.key2 != key2
        if (this.keys != null && keys == null || this.keys == null && keys != null) reset = true
        if (this.keys != null && keys != null && !keys.contentEquals(this.keys)) reset = true
        // A handler from the same call site (the same class, a new instance each composition)
        // keeps the running gesture; only new keys or another call site's handler restart it.
        if (handlerField::class != handler::class) reset = true
        this.key1 = key1
        this.key2 = key2
        this.keys = keys
        this.handlerField = handler
        if (reset) resetPointerInputHandler()
    }

    override fun resetPointerInputHandler() {
        val job = pointerInputJob
        if (job != null) {
            job.cancel(CancellationException("Pointer input was reset"))
            pointerInputJob = null
        }
    }

    override fun onDetach() {
        resetPointerInputHandler()
    }

    // Density
    private fun density(): Density = `getLayoutNode$ui`()?.density ?: androidx.compose.ui.unit.DensityKt.Density(1f, 1f)

    override fun getDensity(): Float = density().density

    override fun getFontScale(): Float = density().fontScale

    override val size: Long get() = boundsSize

    override val viewConfiguration: ViewConfiguration
        get() = AndroidViewConfiguration(
            android.view.ViewConfiguration.get(`getLayoutNode$ui`()!!.`getOwner$ui`()!!.view.context)
        )

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        boundsSize = bounds
        if (pass == PointerEventPass.Initial) {
            currentEvent = pointerEvent
        }
        if (pointerInputJob == null) {
            pointerInputJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                with(handlerField) { invoke() }
            }
        }
        dispatchPointerEvent(pointerEvent, pass)
        if (pass == PointerEventPass.Final) {
            lastPointerEvent = if (pointerEvent.changes.all { it.changedToUpIgnoreConsumed() }) null else pointerEvent
        }
    }

    override fun onCancelPointerInput() {
        val last = lastPointerEvent ?: return
        val changes = last.changes.map {
            PointerInputChange(it.id, it.uptimeMillis, it.position, false, it.uptimeMillis, it.position, it.pressed)
                .also { change -> change.consume() }
        }
        val cancelEvent = PointerEvent(changes, PointerEventType.Release, null)
        currentEvent = cancelEvent
        dispatchPointerEvent(cancelEvent, PointerEventPass.Initial)
        dispatchPointerEvent(cancelEvent, PointerEventPass.Main)
        dispatchPointerEvent(cancelEvent, PointerEventPass.Final)
        lastPointerEvent = null
    }

    private fun dispatchPointerEvent(event: PointerEvent, pass: PointerEventPass) {
        val handlers = pointerHandlers.toList()
        val ordered = if (pass == PointerEventPass.Main) handlers.asReversed() else handlers
        for (handler in ordered) {
            handler.offerPointerEvent(event, pass)
        }
    }

    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
        suspendCancellableCoroutine { continuation ->
            val handlerCoroutine = PointerEventHandlerCoroutine(continuation)
            pointerHandlers += handlerCoroutine
            block.createCoroutine(handlerCoroutine, handlerCoroutine).resume(Unit)
            continuation.invokeOnCancellation { handlerCoroutine.cancel(it) }
        }

    /** The scope of one awaitPointerEventScope block, itself the continuation the block ends in. */
    private inner class PointerEventHandlerCoroutine<R>(
        private val completion: Continuation<R>
    ) : AwaitPointerEventScope, Density by this@SuspendingPointerInputModifierNodeImpl, Continuation<R> {
        private var pointerAwaiter: CancellableContinuation<PointerEvent>? = null
        private var awaitPass: PointerEventPass = PointerEventPass.Main

        override val context: CoroutineContext = EmptyCoroutineContext

        override val size: Long get() = this@SuspendingPointerInputModifierNodeImpl.boundsSize

        override val currentEvent: PointerEvent get() = this@SuspendingPointerInputModifierNodeImpl.currentEvent

        override val viewConfiguration: ViewConfiguration
            get() = this@SuspendingPointerInputModifierNodeImpl.viewConfiguration

        fun offerPointerEvent(event: PointerEvent, pass: PointerEventPass) {
            if (pass == awaitPass) {
                val awaiter = pointerAwaiter
                if (awaiter != null) {
                    pointerAwaiter = null
                    awaiter.resume(event)
                }
            }
        }

        fun cancel(cause: Throwable?) {
            pointerAwaiter?.cancel(cause)
            pointerAwaiter = null
        }

        override fun resumeWith(result: Result<R>) {
            pointerHandlers.remove(this)
            completion.resumeWith(result)
        }

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
            suspendCancellableCoroutine { continuation ->
                awaitPass = pass
                pointerAwaiter = continuation
            }

        override suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
            try {
                withTimeout(timeMillis, block)
            } catch (e: PointerEventTimeoutCancellationException) {
                null
            }

        override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T {
            if (timeMillis <= 0L) {
                pointerAwaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
            }
            val timer = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                delay(timeMillis)
                val awaiter = pointerAwaiter
                if (awaiter != null) {
                    pointerAwaiter = null
                    awaiter.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
                }
            }
            try {
                return block()
            } finally {
                timer.cancel()
            }
        }
    }
}
