package unnamed

import android.content.res.Resources
import com.zalberio.completemusicreadingtrainer.R
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The one-time warnings a drill's start may show (AppHelper.launchDrill: audio routed to a
 * Bluetooth device). show marks the warning shown (PromptStore, under the lower-case name) and
 * asks with the text "warning_" + that name: OK goes on, the other button goes on with the sound
 * switched off (LaunchCallback: StartupTask 1). Where the app has
 * no such text the start goes on at once.
 */
enum class Warning : PromptHost {
    BLUETOOTH_WARNING;

    override fun key(): String = name.lowercase(Locale.ROOT)

    fun show(resources: Resources, onContinue: Function0<*>, onCancel: Function0<*>) {
        PromptStore.dismiss(this, 14)
        val shared = AppContainer.shared
        val textRes = resources.getIdentifier("warning_" + key(), "string", shared.context.packageName)
        if (textRes == 0) {
            onContinue.invoke()
            return
        }
        val text = resources.getString(textRes)
        val buttons = listOf(
            DialogAction(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
            DialogAction(resources.getString(R.string.dialog_ok), ButtonStyle.DEFAULT)
        )
        shared.scope.launch {
            if (shared.dialogManager().showMessageDialog(null, text, buttons, null) == 1) {
                onContinue.invoke()
            } else {
                onCancel.invoke()
            }
        }
    }
}
