// STAND-INS for Compose internals that RemoveUsersCoroutine.kt holds first-commit copies of, under
// the names that file gives them; see README "Stand-ins". Compose animation cannot be had here:
// UserSyncViewModel is the animation library's seekable transition state (the state it shows, the
// state asked for, the fraction of the way between them and the seek animation that runs it on
// the frame clock), StateTransition its transition, FloatVector a one-value animation vector. The
// snapshot-flow pieces (ReadTracker, ObservationManager, ValueCollector) run on the real runtime's
// snapshots: a value is computed with its state reads recorded, and a change to one of them is
// signalled on the given channel.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

/** A one-value animation vector (AnimationVector1D). */
class FloatVector(value: Float) {
    private val values = floatArrayOf(value)

    operator fun get(index: Int): Float = values[index]

    operator fun set(index: Int, value: Float) {
        values[index] = value
    }
}

/** A float held by the state (the fraction of a seek). */
class FloatHolder(initial: Float) {
    private val state = mutableStateOf(initial)

    fun floatValue(): Float = state.value

    fun set(value: Float) {
        state.value = value
    }
}

/** A lock under the names the copy calls it by: e() locks, g(owner) unlocks. */
class SeekMutex {
    private val mutex = Mutex()

    suspend fun e() = mutex.lock(null)

    fun g(owner: Any?) = mutex.unlock(owner)
}

/** The velocity of a seek's animation spec at a play time. */
fun interface SeekSpec {
    fun velocityAt(playTimeNanos: Long, start: FloatVector, target: FloatVector, initialVelocity: FloatVector): Any
}

/** A running seek: from startValue to the end in remainingNanos. */
class SeekAnimation {
    var animationSpec: SeekSpec? = null
    var isComplete = false
    var startValue = 0.0f
    val startVector = FloatVector(0.0f)
    var velocityVector: FloatVector? = null
    var durationNanos = 0L
    var playTimeNanos = 0L
    var remainingNanos = 0L
}

/** The transition a seekable state drives (its target and play time). */
class StateTransition {
    var targetState: Any? = null
        private set
    var playTimeNanos = 0L
        private set
    var seeking = false
        private set

    fun updateTarget(state: Any?) {
        targetState = state
        seeking = true
    }

    fun setPlayTimeNanos(nanos: Long) {
        playTimeNanos = nanos
    }

    fun onSeekFinished() {
        seeking = false
    }
}

/** The frame clock of a coroutine's context. */
object FrameClocks {
    fun of(context: CoroutineContext): Clock = Clock(context[MonotonicFrameClock] ?: error("No frame clock in the context"))

    class Clock(private val clock: MonotonicFrameClock) {
        suspend fun awaitFrame(callback: (Long) -> Unit) {
            clock.withFrameNanos(callback)
        }
    }
}

/** A seekable transition state (SeekableTransitionState). */
class UserSyncViewModel(initialState: Any?) {
    /** The state asked for last. */
    val requestedState: MutableState<Any?> = mutableStateOf(initialState)

    /** The state reached last. */
    val targetStateHolder: MutableState<Any?> = mutableStateOf(initialState)

    /** The state shown (read under the mutex). */
    var committedState: Any? = initialState
        private set

    val fractionHolder = FloatHolder(0.0f)
    val mutex = SeekMutex()
    var seekAnimation: SeekAnimation? = null
    var totalDurationNanos = DEFAULT_DURATION_NANOS
    var lastFrameNanos = Long.MIN_VALUE
        private set

    val frameCallback: (Long) -> Unit = { frameNanos -> lastFrameNanos = frameNanos }

    fun cancelAnimations() {
        seekAnimation = null
    }

    fun setFraction(fraction: Float) {
        fractionHolder.set(fraction)
    }

    fun applyState(state: Any?) {
        committedState = state
        targetStateHolder.value = state
    }

    /** Waits for the next frame, keeping its time. */
    suspend fun continueFrames() {
        FrameClocks.of(kotlin.coroutines.coroutineContext).awaitFrame(frameCallback)
    }

    /** Work of an earlier seek is done within the frame it ran in: nothing waits here. */
    suspend fun awaitPendingWork() {
    }

    /** Runs the seek animation frame by frame until the fraction reaches 1. */
    suspend fun animateSeeking() {
        val animation = seekAnimation ?: return
        val clock = FrameClocks.of(kotlin.coroutines.coroutineContext)
        var previous = lastFrameNanos
        while (!animation.isComplete) {
            clock.awaitFrame(frameCallback)
            val elapsed = if (previous == Long.MIN_VALUE) 0L else lastFrameNanos - previous
            previous = lastFrameNanos
            animation.playTimeNanos += elapsed
            val remaining = animation.remainingNanos
            val progress = if (remaining <= 0L) 1.0f else (animation.playTimeNanos.toFloat() / remaining).coerceAtMost(1.0f)
            setFraction(animation.startValue + (1.0f - animation.startValue) * progress)
            if (progress >= 1.0f) {
                animation.isComplete = true
            }
        }
    }

    fun finishSeeking() {
        seekAnimation = null
        lastFrameNanos = Long.MIN_VALUE
    }

    companion object {
        const val DEFAULT_DURATION_NANOS = 300_000_000L

        @JvmField
        val DEFAULT_VELOCITY = FloatVector(0.0f)

        @JvmField
        val TARGET_VECTOR = FloatVector(1.0f)
    }
}

/** What gets each value of an observed computation (a flow's collector). */
fun interface ValueCollector {
    suspend fun emit(value: Any?)
}

/** Tells a channel when a state read by the observed computation changes. */
interface ObservationManager {
    fun observe(changes: Channel<*>, reads: Set<Any>)

    fun unregister(changes: Channel<*>)

    fun dispose()
}

/** The snapshot system's apply observer: a change to a recorded read is sent to the channel. */
class DefaultObservationManager : ObservationManager {
    private var handle: ObserverHandle? = null
    private var reads: Set<Any> = emptySet()

    @Suppress("UNCHECKED_CAST")
    override fun observe(changes: Channel<*>, reads: Set<Any>) {
        this.reads = reads
        if (handle == null) {
            handle = Snapshot.registerApplyObserver { changed, _ ->
                if (changed.any { it in this.reads }) {
                    (changes as Channel<Any?>).trySend(Unit)
                }
            }
        }
    }

    override fun unregister(changes: Channel<*>) {
        handle?.dispose()
        handle = null
    }

    override fun dispose() {
        unregister(Channel<Any?>(0))
    }
}

/** Computes a value with its state reads recorded and observed by the manager. */
class ReadTracker(private val kind: Int, private val flag: Boolean) {
    var manager: Any? = null

    fun compute(changes: Channel<*>, producer: () -> Any?): Any? {
        val reads = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { state -> reads.add(state) }
        val value = try {
            snapshot.enter(producer)
        } finally {
            snapshot.dispose()
        }
        (manager as ObservationManager?)?.observe(changes, reads)
        return value
    }
}

/** Waits for a change signal, taking every signal already sent. */
suspend fun Channel<*>.awaitChange() {
    receive()
    while (tryReceive().isSuccess) {
        // Signals sent while the value was computed count as one change.
    }
}
