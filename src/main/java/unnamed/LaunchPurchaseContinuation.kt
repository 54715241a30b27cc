package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zalberio.completemusicreadingtrainer.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The unlock offer SubscriptionDialogsKt.launchPurchase starts on the container's scope (a locked
 * drill: AppHelper.launchDrill through LockDialogs): a dialog with the title, the unlock texts
 * (unlockDialogContent, the locked drill's own text first) and Cancel and Buy, Buy with the full
 * version's price where the store or the server gives one (as the account screen's buy button).
 * Buy starts the store's purchase of the full version; the drill stays locked until the store
 * reports it bought (LicenseManager).
 */
class LaunchPurchaseContinuation(
    private val dialogManager: DialogHelper,
    private val titleRes: Int,
    private val textRes: Int?,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { offer() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun offer() {
        val app = AppContainer.shared
        val resources = app.context.resources
        val licenses = app.getLicenseManager()
        val price = licenses.priceOf(LicenseManager.FULL_APP_UNLOCK)
        val buy = if (!price.isNullOrEmpty()) resources.getString(R.string.dialog_buy_with_price, price) else resources.getString(R.string.dialog_buy)
        val buttons = listOf(
            DialogAction(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
            DialogAction(buy, ButtonStyle.GREEN),
        )
        val content = composableLambdaInstance(-1606959888, true, UnlockContent(textRes))
        if (dialogManager.showContentDialog(resources.getString(titleRes), buttons, null, null, content) == 1) {
            licenses.purchase(LicenseManager.FULL_APP_UNLOCK)
        }
    }
}

/**
 * The offer's content in the dialog's column (its scope is not read):
 * SubscriptionDialogsKt.unlockDialogContent with the locked drill's text.
 */
private class UnlockContent(private val textRes: Int?) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        SubscriptionDialogsKt.unlockDialogContent(textRes, composer, 0)
    }
}
