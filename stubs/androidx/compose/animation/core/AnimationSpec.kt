// Stand-in for Compose Animation's androidx.compose.animation.core animation specs and
// AnimationSpecKt (Compose UI cannot be had here; see README "Stand-ins"): tween, spring, snap and
// infinite repeats, and how each moves a value over time.
package androidx.compose.animation.core

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/** How a value moves from where it is to a target. */
interface AnimationSpec<T> {
    /** The value (as a vector) playTimeNanos into the way from initial to target. */
    fun valueAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    /** The velocity at playTimeNanos, per second. */
    fun velocityAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector

    /** How long the way takes. */
    fun durationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): Long
}

/** A spec that comes to an end. */
interface FiniteAnimationSpec<T> : AnimationSpec<T>

/** A spec with a fixed length. */
interface DurationBasedAnimationSpec<T> : FiniteAnimationSpec<T>

private const val MILLIS_TO_NANOS = 1_000_000L

private fun map(from: AnimationVector, transform: (Int) -> Float): AnimationVector {
    val result = from.newVector()
    for (i in 0 until from.size) result[i] = transform(i)
    return result
}

/** durationMillis long after delay, the fraction of time through easing. */
class TweenSpec<T>(
    val durationMillis: Int = 300,
    val delay: Int = 0,
    val easing: Easing = FastOutSlowInEasing
) : DurationBasedAnimationSpec<T> {
    private fun fraction(playTimeNanos: Long): Float {
        val millis = playTimeNanos / MILLIS_TO_NANOS - delay
        if (durationMillis == 0) return if (millis >= 0) 1f else 0f
        return easing.transform((millis.toFloat() / durationMillis).coerceIn(0f, 1f))
    }

    override fun valueAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) =
        fraction(playTimeNanos).let { f -> map(initial) { initial[it] + (target[it] - initial[it]) * f } }

    override fun velocityAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val step = MILLIS_TO_NANOS
        val before = valueAt((playTimeNanos - step).coerceAtLeast(0), initial, target, initialVelocity)
        val now = valueAt(playTimeNanos, initial, target, initialVelocity)
        return map(initial) { (now[it] - before[it]) * 1000f }
    }

    override fun durationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) =
        (delay + durationMillis) * MILLIS_TO_NANOS

    override fun equals(other: Any?) =
        other is TweenSpec<*> && other.durationMillis == durationMillis && other.delay == delay && other.easing == easing

    override fun hashCode() = (durationMillis * 31 + easing.hashCode()) * 31 + delay
}

/** Stays at the initial value for delay, then is at the target. */
class SnapSpec<T>(val delay: Int = 0) : DurationBasedAnimationSpec<T> {
    override fun valueAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) =
        if (playTimeNanos < delay * MILLIS_TO_NANOS) initial else target

    override fun velocityAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) =
        initialVelocity.newVector()

    override fun durationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) =
        delay * MILLIS_TO_NANOS

    override fun equals(other: Any?) = other is SnapSpec<*> && other.delay == delay

    override fun hashCode() = delay
}

/**
 * A damped spring pulling the value to the target. It is done when every part is within
 * visibilityThreshold (0.01 when not given) of the target and nearly still.
 */
class SpringSpec<T>(
    val dampingRatio: Float = 1f,
    val stiffness: Float = 1500f,
    val visibilityThreshold: T? = null
) : FiniteAnimationSpec<T> {
    /**
     * One scalar threshold serves every part of the vector, unlike Compose, which converts
     * visibilityThreshold with the type's converter into a threshold for each part.
     */
    private fun threshold(): Float = (visibilityThreshold as? Number)?.toFloat() ?: 0.01f

    /** Position (relative to the target) and velocity of one part at time seconds. */
    private fun solve(x0: Float, v0: Float, seconds: Float): Pair<Float, Float> {
        val omega = sqrt(stiffness.toDouble())
        val zeta = dampingRatio.toDouble()
        val t = seconds.toDouble()
        return if (zeta < 1.0) {
            val omegaD = omega * sqrt(1 - zeta * zeta)
            val a = x0.toDouble()
            val b = (v0 + zeta * omega * x0) / omegaD
            val decay = exp(-zeta * omega * t)
            val x = decay * (a * cos(omegaD * t) + b * sin(omegaD * t))
            val v = decay * ((-zeta * omega) * (a * cos(omegaD * t) + b * sin(omegaD * t)) +
                (-a * omegaD * sin(omegaD * t) + b * omegaD * cos(omegaD * t)))
            Pair(x.toFloat(), v.toFloat())
        } else if (zeta == 1.0) {
            val a = x0.toDouble()
            val b = v0 + omega * x0
            val decay = exp(-omega * t)
            val x = (a + b * t) * decay
            val v = (b - omega * (a + b * t)) * decay
            Pair(x.toFloat(), v.toFloat())
        } else {
            val s = sqrt(zeta * zeta - 1)
            val r1 = -omega * (zeta - s)
            val r2 = -omega * (zeta + s)
            val c2 = (v0 - r1 * x0) / (r2 - r1)
            val c1 = x0 - c2
            val x = c1 * exp(r1 * t) + c2 * exp(r2 * t)
            val v = c1 * r1 * exp(r1 * t) + c2 * r2 * exp(r2 * t)
            Pair(x.toFloat(), v.toFloat())
        }
    }

    override fun valueAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val seconds = playTimeNanos / 1e9f
        return map(initial) { target[it] + solve(initial[it] - target[it], initialVelocity[it], seconds).first }
    }

    override fun velocityAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val seconds = playTimeNanos / 1e9f
        return map(initial) { solve(initial[it] - target[it], initialVelocity[it], seconds).second }
    }

    /**
     * This stub finds the length by stepping 16 ms frames until every part is within the threshold
     * and moving slower than ten times it. The result is always a multiple of 16 ms and is capped
     * at 60 s. Compose instead estimates the settle time from the spring's equation.
     */
    override fun durationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector): Long {
        val threshold = threshold()
        var step = 0L
        val frame = 16 * MILLIS_TO_NANOS
        while (step < 60_000 * MILLIS_TO_NANOS) {
            val seconds = step / 1e9f
            var settled = true
            for (i in 0 until initial.size) {
                val (x, v) = solve(initial[i] - target[i], initialVelocity[i], seconds)
                if (abs(x) > threshold || abs(v) > threshold * 10f) {
                    settled = false
                    break
                }
            }
            if (settled) return step
            step += frame
        }
        return step
    }

    override fun equals(other: Any?) = other is SpringSpec<*> && other.dampingRatio == dampingRatio &&
        other.stiffness == stiffness && other.visibilityThreshold == visibilityThreshold

    override fun hashCode() = (dampingRatio.hashCode() * 31 + stiffness.hashCode()) * 31 + (visibilityThreshold?.hashCode() ?: 0)
}

enum class RepeatMode { Restart, Reverse }

/** Repeats a duration-based animation for ever, from the start each time or back and forth. */
class InfiniteRepeatableSpec<T>(
    val animation: DurationBasedAnimationSpec<T>,
    val repeatMode: RepeatMode = RepeatMode.Restart
) : AnimationSpec<T> {
    private fun lap(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, velocity: AnimationVector): Pair<Long, Boolean> {
        val duration = animation.durationNanos(initial, target, velocity).coerceAtLeast(1)
        val lap = playTimeNanos / duration
        val inLap = playTimeNanos % duration
        val backwards = repeatMode == RepeatMode.Reverse && lap % 2 == 1L
        return Pair(if (backwards) duration - inLap else inLap, backwards)
    }

    override fun valueAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) =
        animation.valueAt(lap(playTimeNanos, initial, target, initialVelocity).first, initial, target, initialVelocity)

    override fun velocityAt(playTimeNanos: Long, initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) =
        animation.velocityAt(lap(playTimeNanos, initial, target, initialVelocity).first, initial, target, initialVelocity)

    override fun durationNanos(initial: AnimationVector, target: AnimationVector, initialVelocity: AnimationVector) = Long.MAX_VALUE
}

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

fun <T> snap(delayMillis: Int = 0): SnapSpec<T> = SnapSpec(delayMillis)

/**
 * This stub takes no initialStartOffset, which Compose's infiniteRepeatable accepts.
 */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)
