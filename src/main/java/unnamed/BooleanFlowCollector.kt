/*
 * Dispatches on collectorKind: 0 collects the owner's flow once, 1 passes the flag's current value
 * back through updateFlag, and any other kind sets the flag to false.
 */
package unnamed

class BooleanFlowCollector(
    private val flowOwner: FlowOwner,
    private val collectorKind: Byte
) {
    suspend fun invokeSuspend() {
        when (collectorKind.toInt()) {
            0 -> {
                flowOwner.collectOnce()
            }
            1 -> {
                val flagValue = flowOwner.flag.value as Boolean
                flowOwner.updateFlag(flagValue)
            }
            else -> {
                flowOwner.setFlag(false)
            }
        }
    }
}
