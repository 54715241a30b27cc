/*
 * Applies a suspending transform to the held state while holding the lock, refusing once the
 * completion flag is set; a changed result is written out first and only then stored.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DataStoreUpdater<T>(
    val scope: UpdateLock,
    val dataStore: CompletionFlag,
    val stateHolder: Ref.ObjectRef<T>,
    val mutex: TaskRunner2<T>
) {
    suspend fun updateData(transform: suspend T.() -> T): T {
        // Updates are serialized by the lock, which is released even on failure.
        scope.acquire()
        try {
            check(!dataStore.isComplete) {
                "InitializerApi.updateData should not be called after " +
                        "initialization is complete."
            }
            val newState = transform(stateHolder.element)
            if (newState != stateHolder.element) {
                mutex.write(newState, false)
                // The holder is updated only after write returns, so if write throws, the old
                // state stays and the lock is still released.
                stateHolder.element = newState
            }
            return stateHolder.element
        } finally {
            scope.release(null)
        }
    }
}
