package unnamed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** Closes the screen after a short delay if it is still shown. */
internal suspend fun CustomProgramViewModel.closeScreenWhenShown() {
    // Waits 300 ms, then closes only if this screen is still shown.
    delay(300.milliseconds)
    if (AppContainer.shared.navigator.isShown(screenKey)) {
        closeScreen()
    }
}

/** Runs a full sync, then hides the loading state. */
internal suspend fun CustomProgramViewModel.runFullSync() {
    val success = AppContainer.shared.accountManager.sync(SyncScope.FULL)
    loadingState.value = LoadingState.NONE
    if (!success) {
        onSyncFailed()
    }
}

/** Waits until the running sync ends, then hides the loading state. */
internal suspend fun CustomProgramViewModel.waitForSyncEnd() {
    // Polls every 10 ms until the running sync ends.
    while (AppContainer.shared.accountManager.isSyncing()) {
        delay(10.milliseconds)
    }
    loadingState.value = LoadingState.NONE
    if (AppContainer.shared.accountManager.hasSyncError.value) {
        onSyncFailed()
    }
    // The back action is released only after the sync ends.
    unregisterBackAction()
}
