package unnamed

/** STAND-IN: AndroidX DataStore's DataMigration: moves old data into the store once. */
interface DataMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}
