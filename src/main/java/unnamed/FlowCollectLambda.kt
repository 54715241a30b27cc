package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Three unrelated suspend blocks in one class. The constructor used sets `variant`, and fields
 * that variant does not use stay null or false.
 */
class FlowCollectLambda : suspend (CoroutineScope) -> Any {
    private val variant: Byte

    private val host: Any?

    private val source: Any?

    private val origin: Any?

    private val flag: Boolean

    constructor(host: MeasureHost, source: MeasureSource, flag: Boolean) {
        this.variant = 0
        this.host = host
        this.source = source
        this.origin = null
        this.flag = flag
    }

    constructor(origin: ObservedSource, host: ObservedSelector, source: ObservedSink) {
        this.variant = 2
        this.origin = origin
        this.host = host
        this.source = source
        this.flag = false
    }

    /** Variant 3: the lesson wizard's page watcher (OnboardingWizard.wizardScreen); continuation is unused. */
    constructor(dragged: androidx.compose.runtime.MutableState<Boolean>, pager: DelayedValue, wizard: WizardState, continuation: kotlin.coroutines.Continuation<*>?) {
        this.variant = 3
        this.host = pager
        this.source = wizard
        this.origin = dragged
        this.flag = false
    }

    constructor(source: ValueHolder) {
        this.variant = 1
        this.host = null
        this.source = source
        this.origin = null
        this.flag = false
    }

    /**
     * Variant 0 returns the last launched Job. Variants 1 and 2 return Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = when (variant.toInt()) {
        0 -> {
            val measureHost = host as MeasureHost
            val measureSource = source as MeasureSource
            // UNDISPATCHED runs each child on this thread until it first suspends, so the three
            // children start in the order written.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = MeasureSyncLambda(measureHost, measureSource, 4))
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = MeasureWatchLambda(measureSource, measureHost, flag))
                .invokeOnCompletion(HostCompletionHandler(measureHost, 2))
            // The last job is handed back to the caller
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = MeasureWatchLambda(measureHost, measureSource, flag))
        }

        1 -> {
            val holder = source as ValueHolderImpl
            // The observer is told of the commit before the mutex is taken.
            holder.observer?.onChanged(holder, HolderEvents.commit, holder.key)
            // Pending is cleared in the same locked section that resolves it, so it is resolved at
            // most once.
            holder.mutex.withLock {
                holder.committedValue = holder.state.value
                holder.pending?.resolve(holder.state.value)
                holder.pending = null
            }
            Unit
        }

        3 -> {
            // The page shown while no drag goes on becomes the wizard's active step.
            val dragged = origin as androidx.compose.runtime.MutableState<Boolean>
            val pager = host as DelayedValue
            androidx.compose.runtime.snapshotFlow { if (dragged.value) null else pager.currentPage }
                .collect { page -> if (page != null) (source as WizardState).setState(page) }
            Unit
        }

        else -> {
            val flow = observeAsFlow(ObservedReader(origin as ObservedSource, host as ObservedSelector, 1))
            // collect suspends until the flow completes, so this variant returns only then.
            flow.collect(ForwardingCollector(SinkEmitter(source as ObservedSink, 12), 1))
            Unit
        }
    }
}

// Variants 0 to 2 are library blocks R8 merged here (a text field's watchers, a stored value's
// commit, a snapshot flow handed to a sink); nothing in the app makes them. Their types are
// written from this file's calls as plain stand-ins.

/** Variant 0's owner: the node the watchers run for. */
interface MeasureHost

/** Variant 0's first watcher (kind 4): keeps the owner in step with the source; ends at once here. */
class MeasureSyncLambda(val host: MeasureHost, val source: MeasureSource, val kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}

/** Variant 0's other watchers (source first or owner first); end at once here. */
class MeasureWatchLambda : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    val host: MeasureHost
    val source: MeasureSource
    val flag: Boolean

    constructor(source: MeasureSource, host: MeasureHost, flag: Boolean) {
        this.source = source
        this.host = host
        this.flag = flag
    }

    constructor(host: MeasureHost, source: MeasureSource, flag: Boolean) {
        this.source = source
        this.host = host
        this.flag = flag
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}

/** Variant 0: what runs when the second watcher ends (kind 2); nothing to release here. */
class HostCompletionHandler(val host: MeasureHost, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = Unit
}

/** Variant 1's stored value: the state, the value last committed, the waiting commit and its observer. */
class ValueHolderImpl(val key: Any?, val state: androidx.compose.runtime.MutableState<Any?>) {
    var observer: HolderObserver? = null
    val mutex: kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()
    var committedValue: Any? = null
    var pending: kotlinx.coroutines.CompletableDeferred<Any?>? = null
}

/** Told of a stored value's events. */
fun interface HolderObserver {
    fun onChanged(holder: ValueHolderImpl, event: Any, key: Any?)
}

/** A stored value's events. */
object HolderEvents {
    const val commit: String = "commit"
}

/** A waiting commit gets the committed value. */
private fun kotlinx.coroutines.CompletableDeferred<Any?>.resolve(value: Any?) {
    complete(value)
}

/** Variant 2: the observed object, what is read from it, and where the values go. */
fun interface ObservedSource {
    fun current(): Any?
}

fun interface ObservedSelector {
    fun select(source: ObservedSource): Any?
}

fun interface ObservedSink {
    fun accept(value: Any?)
}

/** The value the selector reads from the source (kind 1). */
class ObservedReader(val source: ObservedSource, val selector: ObservedSelector, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = selector.select(source)
}

/** The reader's values as they change (snapshotFlow). */
fun observeAsFlow(reader: () -> Any?): kotlinx.coroutines.flow.Flow<Any?> = androidx.compose.runtime.snapshotFlow(reader)

/** Hands a value to the sink (kind 12). */
class SinkEmitter(val sink: ObservedSink, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = sink.accept(value)
}

/** The flow's collector: each value to the emitter (kind 1). */
class ForwardingCollector(val emitter: (Any?) -> Unit, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = emitter(value)
}
