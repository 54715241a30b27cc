package unnamed

import android.content.res.Resources
import kotlinx.coroutines.launch

/**
 * R8-merged actions over the resources, chosen by kind. Kind 3: the settings' "Reset tutorials"
 * row (CommonUtilsKt.renderResetTutorials): the confirmation dialog, and the tutorials shown again
 * once confirmed (ResetWarningDialogJob's tutorials).
 */
class ResetTutorialsAction(val resources: Resources, val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        AppContainer.shared.scope.launch {
            ResetWarningDialogJob(2.toByte(), resources).invoke()
        }
    }
}
