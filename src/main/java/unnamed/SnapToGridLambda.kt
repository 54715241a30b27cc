/*
 * Scrolls the host's scroller by the raw amount, rounded away from zero. When snapToEdge is set,
 * it then asks the host's requester to bring the bounds into view.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class SnapToGridLambda(
    private val rawValue: Float,
    private val host: MethodInvoker,
    private val snapToEdge: Boolean,
    private val threshold: Long,
    private val bounds: Rect2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Finite values are rounded away from zero
        val v = rawValue.let { r ->
            if (r.isNaN() || r.isInfinite()) r
            else {
                // For example, 2.3 becomes 3 and -2.3 becomes -3, while 0 stays 0.
                val d = r.toDouble()
                (if (r > 0f) ceil(d) else floor(d)).toFloat()
            }
        }

        val consumed = host.scroller.scrollBy(v)

        if (snapToEdge) {
            // The bounds widen by 1 on the right only when the threshold counts as collapsed, the
            // width is zero or less, and requested minus consumed differs by 1 or more.
            val l = if (RangeChecks.isCollapsed(threshold)
                && !(bounds.right - bounds.left > 0f)
                && !(abs(v - consumed) < 1f)
            ) {
                bounds.copy(right = bounds.right + 1f)
            } else {
                bounds
            }
            host.visibility.requester.bringIntoView(l)
        }
    }
}
