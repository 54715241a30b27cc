/*
 * Wraps single suspend calls as top-level functions, parks a coroutine until it is resumed
 * elsewhere, and deletes migrated SharedPreferences keys.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun syncDataTask(viewModel: CustomProgramViewModel3) { viewModel.syncData(true, true) }
suspend fun ensureConnectedTask(viewModel: CustomProgramViewModel) { viewModel.ensureConnected() }
suspend fun fetchAndRefreshTask(state: ListState) { state.fetchAndRefresh() }
suspend fun awaitResultTask(result: SuspendResult2) {
    // Flags the wait and parks the continuation until it is resumed elsewhere.
    suspendCancellableCoroutine<Unit> { continuation ->
        result.waiting.value = true
        result.continuation = continuation
    }
}
suspend fun suspendSourceETask(source: SuspendSourceE) { source.execute() }
suspend fun suspendCounterTask(counter: SuspendCounter) { SuspendCounter.step(counter, 0) }
suspend fun suspendSourceDTask(source: SuspendSourceD) = source.perform()
suspend fun deleteMigratedKeys(migration: MigrationSpec) {
    val editor = migration.sharedPreferences.edit()
    val keys = migration.keysToMigrate
    keys.let {
        // A null keysToMigrate clears the whole file; otherwise only the listed keys are removed.
        if (it == null) {
            editor.clear()
        } else {
            for (key in it) editor.remove(key)
        }
    }
    // commit writes synchronously. On failure the error is reported and keysToMigrate is left
    // intact.
    if (!editor.commit()) {
        ErrorLog.fail("Unable to delete migrated keys from SharedPreferences.")
        return
    }
    // Deletes the preferences named migration.name once nothing is left in them.
    if (migration.sharedPreferences.all.isEmpty()) {
        PreferenceHelper.deleteSharedPreferences(migration.context, migration.name)
    }
    // Emptied only after a successful commit.
    keys?.clear()
}
