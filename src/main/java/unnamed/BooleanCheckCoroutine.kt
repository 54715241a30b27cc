/*
 * Runs one of three cloud syncs for the given purchase source, picked by the check number; any
 * other number returns false.
 */
package unnamed

class BooleanCheckCoroutine(
    private val check: Int,
    private val source: PurchaseSource
) {
    suspend fun run(): Boolean {
        return when (check) {
            0 -> CloudSyncHelper.syncPurchaseState(source)
            1 -> CloudSyncHelper.syncProgress(source)
            2 -> CloudSyncHelper.syncCustomDrills(source)
            else -> false
        }
    }
}
