package unnamed

import kotlin.coroutines.Continuation

/**
 * STAND-IN: AndroidX DataStore's migration step (kind 0), the update run under the store's lock:
 * each migration that wants the data migrates it in turn, and its clean-up is added to cleanUps
 * to run once the update is written.
 */
class MigrationUpdate(
    val migrations: List<*>,
    val cleanUps: MutableList<Any?>,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add(suspend { migration.cleanUp() })
                data = migration.migrate(data)
            }
        }
        return data
    }
}
