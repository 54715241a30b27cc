package unnamed

internal class DataStoreUpdater<T>(
    val scope: UpdateLock,
    val dataStore: CompletionFlag,
    val stateHolder: Holder<T, *>,
    val mutex: TaskRunner2<T>
) {
    suspend fun updateData(transform: suspend T.() -> T): T {
        // Updates are serialized by the lock, which is released even on failure.
        scope.acquire()
        try {
            // This throws IllegalStateException once initialization is complete, and the finally
            // block still releases the lock.
            check(!dataStore.isComplete) {
                "InitializerApi.updateData should not be called after " +
                        "initialization is complete."
            }
            val newState = transform(stateHolder.value)
            // An unchanged state is not written again, and the holder changes only after the write
            // returns.
            if (newState != stateHolder.value) {
                mutex.write(newState, false)
                stateHolder.value = newState
            }
            return stateHolder.value
        } finally {
            scope.release(null)
        }
    }
}
