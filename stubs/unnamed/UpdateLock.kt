package unnamed

import kotlinx.coroutines.sync.Mutex

/** Holder: AndroidX DataStore's update lock (a coroutine Mutex) under the names its initializer calls. */
class UpdateLock {
    val mutex = Mutex()

    suspend fun acquire() = mutex.lock(null)

    fun release(owner: Any?) = mutex.unlock(owner)
}
