package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * What SequenceProvider offers (DataStore's process coordinator in its single-process form): a
 * version counter, a lock to run a block under, and the flow of update notifications. Kotlin's own
 * copy of the interface: DataSourceApi.java is its decompiled form, whose suspend members a Kotlin
 * class can't implement, so that file stays out of the build.
 */
interface DataSourceApi {
    /** The next version: increments the counter and returns it. */
    suspend fun read(): Int

    /** Runs the block under the lock. */
    suspend fun emit(callback: suspend () -> Any?): Any?

    /** The current version, unchanged. */
    suspend fun reset(): Int

    fun getState(): Flow<*>

    /** Runs the block either way, telling it whether the lock could be taken at once. */
    suspend fun produce(block: suspend (Boolean) -> Any?): Any?
}

/** The version counter SequenceProvider keeps. */
class AtomicCounterHolder(initial: Int) {
    val counter = java.util.concurrent.atomic.AtomicInteger(initial)
}
