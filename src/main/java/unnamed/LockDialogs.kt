package unnamed

import com.zalberio.completemusicreadingtrainer.R
import kotlinx.coroutines.launch

/**
 * The dialog a locked drill shows while the app is not unlocked (AppHelper.launchDrill): its title
 * and text with an OK button, through the container's dialogs; the drill does not start.
 */
object LockDialogs {
    @JvmStatic
    fun show(host: DialogHelper, titleRes: Int, textRes: Int) {
        val resources = AppContainer.shared.context.resources
        val title = resources.getString(titleRes)
        val text = resources.getString(textRes)
        val buttons = listOf(DialogAction(resources.getString(R.string.dialog_ok), ButtonStyle.DEFAULT))
        AppContainer.shared.scope.launch {
            host.showMessageDialog(title, text, buttons, null)
        }
    }
}
