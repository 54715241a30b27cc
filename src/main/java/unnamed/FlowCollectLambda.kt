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
