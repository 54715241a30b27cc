package unnamed

import kotlin.time.Duration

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
}
