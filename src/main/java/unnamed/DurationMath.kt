package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holder: kotlin.time.Duration arithmetic for the Java callers. Java sees a Duration as its raw
 * long and cannot name Duration's own members (their JVM names are mangled), so these hand on to
 * them under plain names.
 */
object DurationMath {
    @JvmStatic
    @JvmName("plus")
    fun plus(first: Duration, second: Duration): Duration = first + second

    @JvmStatic
    @JvmName("inWholeMilliseconds")
    fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds

    @JvmStatic
    @JvmName("negate")
    fun negate(duration: Duration): Duration = -duration

    @JvmStatic
    @JvmName("toLong")
    fun toLong(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)

    @JvmStatic
    @JvmName("isInfinite")
    fun isInfinite(duration: Duration): Boolean = duration.isInfinite()

    /** The nanoseconds part of toComponents(): what is left below whole seconds. */
    @JvmStatic
    @JvmName("nanosecondsComponent")
    fun nanosecondsComponent(duration: Duration): Int = duration.toComponents { _: Long, nanoseconds: Int -> nanoseconds }

    @JvmStatic
    @JvmName("infinite")
    fun infinite(): Duration = Duration.INFINITE

    /** The Duration boxed, as Kotlin stores it where any object goes. */
    @JvmStatic
    @JvmName("box")
    fun box(duration: Duration): Any = duration

    @JvmStatic
    @JvmName("unbox")
    fun unbox(boxed: Any): Duration = boxed as Duration
}

/** Holder: toDuration(unit) under the name the .kt files call it by. */
object Durations {
    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    fun toDuration(value: Double, unit: DurationUnit): Duration = value.toDuration(unit)
}
