package unnamed

import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.launch

/**
 * The view model of the custom training screen (TensorUtils.composeCustomDrillsList; ActionTask2
 * kind 13). Its refresh (release: ActionRunner kinds 9-11) runs a full cloud sync (perform) as the
 * custom-program screens' refresh does, and says so when the sync fails while the screen is shown.
 */
class SuspendSourceD(val route: String) : BaseViewModel() {
    fun release() {
        AppContainer.shared.scope.launch { perform() }
    }

    suspend fun perform() {
        val synced = AppContainer.shared.accountManager.sync(SyncScope.FULL)
        if (!synced && AppContainer.shared.navigator.isTopScreen(route)) {
            AppContainer.shared.messages().show(R.string.error_api_general, null, null)
        }
    }
}
