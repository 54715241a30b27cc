/*
 * Builds an error dialog with the audio-engine error title, the message from the given string
 * resource, and a single OK button, and passes it to the shared dialog manager.
 */
package unnamed

import android.content.res.Resources
import com.zalberio.completemusicreadingtrainer.R

class ErrorDialogCoroutine(
    private val messageResId: Int
) {
    suspend fun run() {
        val shared = AppContainer.shared
        val resources: Resources = shared.appContext().resources

        val shared2 = AppContainer.shared
        val dialogManager = shared2.dialogManager()
        val title = resources.getString(R.string.error_audio_engine_title)
        val message = resources.getString(messageResId)
        val actions = listOf(
            DialogAction(resources.getString(R.string.dialog_ok), ButtonStyle.DEFAULT)
        )
        dialogManager.showMessageDialog(title, message, actions, null)
    }
}
