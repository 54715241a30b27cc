/*
 * Hands out increasing integer ids from an atomic counter and serializes callbacks through one
 * mutex: emit suspends until it holds the lock, while produce only tries the lock and runs its
 * block either way.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SequenceProvider(name : String) : DataSourceApi
{

    private val mutex = Mutex()
    private val idCounter = AtomicCounterHolder(0)
    private val scope : Flow<Unit> =
        flow { }
    override suspend fun read() : Int = idCounter.counter.incrementAndGet()
    override suspend fun emit(callback : suspend () -> Any?) : Any? = mutex.withLock { callback() }
    // Reads the counter without advancing it.
    override suspend fun reset() : Int = idCounter.counter.get()
    // An empty flow that completes without emitting.
    override fun getState() : Flow<*> = scope
    override suspend fun produce(block : suspend (Boolean) -> Any?) : Any?
    {
        // The block runs either way and is told whether the lock was taken.
        val locked = mutex.tryLock()
        try
        {
            return block(locked)
        }
        finally
        {
            if(locked) mutex.unlock()
        }
    }
}
