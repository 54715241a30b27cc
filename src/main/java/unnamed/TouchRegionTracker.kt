/*
 * Queues pointer positions as IndexChecker deltas in shouldHighlight and consumes them in
 * updateBounds, which folds any backlog into one delta, feeds the velocity tracker, dispatches the
 * drag and sends the velocity to output. The regions channel is the state the two share;
 * shouldHighlight only uses trySend, so it does not suspend.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Density

class TouchRegionTracker(
    itemContext: FlingScroller,
    dragContext: DragContext,
    density: Density
) : TouchViewBase(itemContext, dragContext, density) {
    var lookupJob: ExceptionHandlerJob? = null
    /**
     * Unlimited capacity, so trySend fails only once the channel is closed.
     */
    val regions = Channel<IndexChecker>(Channel.UNLIMITED)

    suspend fun updateBounds(scroller: FlingScroller, rect: IndexChecker) {
        val tracker = velocityTracker
        var merged = rect
        // offset packs two floats: x in the high 32 bits, y in the low 32 bits, each read back
        // with Float.fromBits.
        tracker.x.addPoint(rect.time, Float.fromBits((rect.offset shr 32).toInt()))
        tracker.y.addPoint(rect.time, Float.fromBits((rect.offset and 0xffffffffL).toInt()))
        // Everything queued since this rect is merged in, so one drag covers the whole backlog.
        val queued = mergeRegions(regions)
        if (queued != null) {
            tracker.x.addPoint(queued.time, Float.fromBits((queued.offset shr 32).toInt()))
            tracker.y.addPoint(queued.time, Float.fromBits((queued.offset and 0xffffffffL).toInt()))
            merged = merged.plus(queued)
        }
        runDrag { dispatchDrag(scroller, merged) }
        val velocity = packFloats(tracker.x.velocity(Float.MAX_VALUE), tracker.y.velocity(Float.MAX_VALUE))
        output.send(PackedVelocity(velocity))
    }

    fun shouldHighlight(event: PointerStateResolver): Boolean {
        val change = event.pointers.firstOrNull()
        var sent = false
        if (change != null) {
            val historical = change.historical()
            for (index in 0 until historical.size) {
                val point = historical[index]
                // Negates both packed float components of the position.
                val offset = point.position xor SIGN_BITS
                // Only samples that move along the scroller's axis are queued.
                if (scroller.axisComponent(scroller.toScrollOffset(offset)) != 0.0f) {
                    val failed = regions.trySend(IndexChecker(offset, point.uptime, false)).isFailure
                    if (!failed) {
                        sent = true
                    }
                }
            }
            val offset = change.position xor SIGN_BITS
            // Event type 12 marks the last sample; it is queued even with a zero axis component so
            // the end still reaches the channel.
            val isFinal = event.type.toInt() == 12
            if (scroller.axisComponent(scroller.toScrollOffset(offset)) != 0.0f || isFinal) {
                val failed = regions.trySend(IndexChecker(offset, change.uptime, isFinal)).isFailure
                if (!failed) {
                    sent = true
                }
            }
        }
        // True if any sample was queued, or if consumed is already set.
        return sent || consumed
    }

    companion object {
        private val SIGN_BITS = 0x8000000080000000uL.toLong()

        // Drains the queued deltas and combines them into one.
        @JvmStatic
        fun mergeRegions(regions: Channel<IndexChecker>): IndexChecker? {
            val next = { regions.tryReceive().getOrNull() }
            var merged: IndexChecker? = null
            // Yields received items until tryReceive finds the channel empty, so draining stops
            // without suspending.
            val pending = iterator {
                while (true) {
                    yield(next() ?: break)
                }
            }
            while (pending.hasNext()) {
                var item = pending.next()
                if (merged != null) {
                    // Items are summed in order; one item comes back unchanged and an empty
                    // channel gives null.
                    item = merged.plus(item)
                }
                merged = item
            }
            return merged
        }
    }
}
