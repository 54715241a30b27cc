// Stand-in for Compose Animation's androidx.compose.animation.core Easing, CubicBezierEasing and
// EasingKt (Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.animation.core

/** Maps the fraction of an animation's time to the fraction of its way. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

/** The easing of the cubic Bézier curve from (0, 0) to (1, 1) through (a, b) and (c, d). */
class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1f - t
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t
    }

    override fun transform(fraction: Float): Float {
        if (fraction <= 0f) return 0f
        if (fraction >= 1f) return 1f
        // x(t) rises from 0 to 1; find the t whose x is fraction by bisection.
        var low = 0f
        var high = 1f
        var t = fraction
        repeat(32) {
            val x = bezier(t, a, c)
            if (x < fraction) low = t else high = t
            t = (low + high) / 2f
        }
        return bezier(t, b, d)
    }

    override fun equals(other: Any?): Boolean =
        other is CubicBezierEasing && other.a == a && other.b == b && other.c == c && other.d == d

    override fun hashCode(): Int = ((a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()) * 31 + d.hashCode()
}

val FastOutSlowInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

val LinearOutSlowInEasing: Easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f)

val FastOutLinearInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)

val LinearEasing: Easing = Easing { fraction -> fraction }
