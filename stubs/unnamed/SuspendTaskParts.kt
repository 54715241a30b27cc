package unnamed

import android.content.Context
import android.content.SharedPreferences

/*
 * STAND-INS for the library roles of SuspendTaskContinuation.kt's bodies that are no app's (R8
 * merged them with the app's; nothing on this host creates them): a source whose work a task runs,
 * and DataStore's SharedPreferences migration (its preferences file, the keys it moved, and the
 * file's deletion once empty, handed to the platform).
 */

/** A source a task runs (suspendSourceETask). */
interface SuspendSourceE {
    suspend fun execute()
}

/** DataStore's SharedPreferencesMigration as deleteMigratedKeys reads it: null keys = every key of the file. */
class MigrationSpec(
    val context: Context,
    val name: String,
    val sharedPreferences: SharedPreferences,
    val keysToMigrate: MutableSet<String>?
)

object PreferenceHelper {
    @JvmStatic
    fun deleteSharedPreferences(context: Context, name: String): Boolean = context.deleteSharedPreferences(name)
}
