// Stand-in for Compose Animation's androidx.compose.animation.core.Animatable and AnimatableKt
// (Compose UI cannot be had here; see README "Stand-ins"): a value that animates to targets, frame
// by frame on the coroutine's MonotonicFrameClock (a composition's frame clock), so its time is
// the clock's. The value is snapshot state.
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.coroutineContext

class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    private val visibilityThreshold: T? = null
) {
    private val valueState: MutableState<T> = mutableStateOf(initialValue)
    private val runningState: MutableState<Boolean> = mutableStateOf(false)
    private var velocityVector: AnimationVector = typeConverter.convertToVector(initialValue).newVector()
    private var runningJob: Job? = null

    /** The value now. */
    val value: T get() = valueState.value

    /** Where the running (or last) animation goes. */
    var targetValue: T = initialValue
        private set

    val isRunning: Boolean get() = runningState.value

    @Suppress("UNCHECKED_CAST")
    val velocity: T get() = typeConverter.convertFromVector(velocityVector as V)

    /** The value as state, for readers to recompose with. */
    fun asState(): State<T> = valueState

    /**
     * Animates from the value now to targetValue by animationSpec, on the frame clock; an
     * animation already running is cancelled. block runs after each frame's value is set.
     */
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = spring(visibilityThreshold = visibilityThreshold),
        initialVelocity: T = velocity,
        block: (Animatable<T, V>.() -> Unit)? = null
    ): AnimationResult<T, V> {
        runningJob?.cancel()
        val job = coroutineContext[Job]
        runningJob = job
        this.targetValue = targetValue
        val start = typeConverter.convertToVector(value)
        val end = typeConverter.convertToVector(targetValue)
        val startVelocity = typeConverter.convertToVector(initialVelocity)
        val duration = animationSpec.durationNanos(start, end, startVelocity)
        runningState.value = true
        try {
            var startTime = Long.MIN_VALUE
            while (true) {
                val finished = withFrameNanos { frameTime ->
                    if (startTime == Long.MIN_VALUE) startTime = frameTime
                    val playTime = frameTime - startTime
                    val done = playTime >= duration
                    val vector = if (done) end else animationSpec.valueAt(playTime, start, end, startVelocity)
                    @Suppress("UNCHECKED_CAST")
                    valueState.value = typeConverter.convertFromVector(vector as V)
                    velocityVector = if (done) end.newVector() else animationSpec.velocityAt(playTime, start, end, startVelocity)
                    block?.invoke(this)
                    done
                }
                if (finished) break
            }
            return AnimationResult(this, AnimationEndReason.Finished)
        } catch (e: CancellationException) {
            throw e
        } finally {
            if (runningJob === job) {
                runningJob = null
                runningState.value = false
            }
        }
    }

    /** Sets the value at once, ending a running animation. */
    suspend fun snapTo(targetValue: T) {
        runningJob?.cancel()
        runningJob = null
        runningState.value = false
        this.targetValue = targetValue
        valueState.value = targetValue
        velocityVector = velocityVector.newVector()
    }

    /** Ends a running animation where it is. */
    suspend fun stop() {
        runningJob?.cancel()
        runningJob = null
        runningState.value = false
        velocityVector = velocityVector.newVector()
    }
}

enum class AnimationEndReason { BoundReached, Finished }

class AnimationResult<T, V : AnimationVector>(val endState: Animatable<T, V>, val endReason: AnimationEndReason)

fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, AnimationVector1D> =
    Animatable(initialValue, VectorConverters.Float, visibilityThreshold)

/**
 * The effect animate*AsState runs for a new target (stand-in helper: the composables are written
 * in Java, which cannot write a suspending block): animates there, then tells finishedListener.
 */
fun <T, V : AnimationVector> animateToTargetEffect(
    animatable: Animatable<T, V>,
    targetValue: T,
    animationSpec: AnimationSpec<T>,
    finishedListener: ((T) -> Unit)?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val result = animatable.animateTo(targetValue, animationSpec)
    finishedListener?.invoke(result.endState.value)
}
