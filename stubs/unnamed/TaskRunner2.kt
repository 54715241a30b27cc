package unnamed

/** STAND-IN: AndroidX DataStore's store as its initializer uses it: writes a new value of the data. */
interface TaskRunner2<T> {
    suspend fun write(value: T, updateCache: Boolean)
}
