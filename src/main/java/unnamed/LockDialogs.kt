package unnamed

import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.launch

/**
 * The dialogs of a locked drill, through the container's dialogs; the drill does not start.
 */
object LockDialogs {
    /**
     * A drill locked while the app is not unlocked (AppHelper.launchDrill): the offer to unlock it,
     * its title and text over the unlock texts (SubscriptionDialogsKt.launchPurchase).
     */
    @JvmStatic
    fun show(host: DialogHelper, titleRes: Int, textRes: Int) {
        SubscriptionDialogsKt.launchPurchase(host, titleRes, textRes)
    }

    /** A drill locked by its program's progression (CustomProgramJob 3): its title and text with an OK button. */
    @JvmStatic
    fun showMessage(host: DialogHelper, titleRes: Int, textRes: Int) {
        val resources = AppContainer.shared.context.resources
        val title = resources.getString(titleRes)
        val text = resources.getString(textRes)
        val buttons = listOf(DialogAction(resources.getString(R.string.dialog_ok), ButtonStyle.DEFAULT))
        AppContainer.shared.scope.launch {
            host.showMessageDialog(title, text, buttons, null)
        }
    }
}
