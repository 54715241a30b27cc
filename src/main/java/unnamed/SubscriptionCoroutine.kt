/*
 * Reads the owner's repository changes through a ResultHandler built with a FlowTransform. Mode 0
 * collects every value into owner.latestValue and returns Unit once collection ends; any other
 * mode returns the first value awaited.
 */
package unnamed

class SubscriptionCoroutine(
    private val owner: SubscriptionOwner,
    private val mode: Byte
) {
    suspend fun run(): Any? {
        return if (mode.toInt() == 0) {
            val flow = owner.repository.changes()
            val unsafeFlow = FlowTransform(3, null, 0)
            val filtered = ResultHandler(flow, unsafeFlow, 17)
            val collector = ReferenceSetter(owner.latestValue)
            filtered.collectInto(collector)
            Unit
        } else {
            val flow = owner.repository.changes()
            val unsafeFlow2 = FlowTransform(3, null, 1)
            val filtered2 = ResultHandler(flow, unsafeFlow2, 17)
            BackgroundModifier.awaitFirst(filtered2)
        }
    }
}
