/*
 * Runs a blocking cache read inside a semaphore permit, so no more reads run at once than the
 * semaphore has permits.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class LockedRequest(
    private val client: TaskRunner2,
    private val cache: CustomProgramRepository,
    private val lock: Semaphore,
    private val dispatcher: DataSource
) : CloudSyncStatus {
    override suspend fun invoke(): StoredData {
        return lock.withPermit {
            // Cancelling the caller interrupts the blocking read.
            runInterruptible { cache.read(client, dispatcher) }
        }
    }
}
