package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.milliseconds

/** Closes the screen after a short delay if it is still shown. */
internal suspend fun CustomProgramViewModel.closeScreenWhenShown() {
    // Waits 300 ms, then closes only if this screen is still shown.
    delay(300.milliseconds)
    if (AppContainer.shared.navigator.isShown(programUid)) {
        closeScreen()
    }
}

/** Runs a full sync, then hides the loading state. */
internal suspend fun CustomProgramViewModel.runFullSync() {
    val success = AppContainer.shared.accountManager.sync(SyncScope.FULL)
    syncState.value = SyncState.NONE
    if (!success) {
        showRetryError()
    }
}

/** Waits until the running sync ends, then hides the loading state. */
internal suspend fun CustomProgramViewModel.waitForSyncEnd() {
    // Polls every 10 ms until the running sync ends.
    while (AppContainer.shared.accountManager.isSyncing()) {
        delay(10.milliseconds)
    }
    syncState.value = SyncState.NONE
    if (AppContainer.shared.accountManager.hasSyncError.value) {
        showRetryError()
    }
    // The back action is released only after the sync ends.
    unregisterBackAction()
}

/**
 * The program screen's coroutine (CustomProgramViewModel): kind 0, started when the screen is shown
 * (MenuActionLambda), waits for a running sync's end (waitForSyncEnd); kinds 1 (refresh) and 2 (the
 * sync button) run a full sync (runFullSync).
 */
class CustomDrillWatcher(private val viewModel: CustomProgramViewModel, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) viewModel.waitForSyncEnd() else viewModel.runFullSync()
    }
}
