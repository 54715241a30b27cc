package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The licence check run on each route change (ComposeBlock): it asks the store for the purchases
 * again, asks the licence server to confirm the account's full-version licence (it keeps only what
 * the server confirms), records the time of the check and updates the unlocked state.
 */
public final class LicenseTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LicenseManager manager;
    public final Continuation completion;
    public final byte kind;

    public LicenseTask(LicenseManager manager, Continuation completion, byte kind) {
        this.manager = manager;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ActivityBinder billingClient = manager.billingClient;
        if (billingClient != null) {
            billingClient.refresh();
        }
        if (!LicenseServer.confirms(LicenseManager.FULL_APP_UNLOCK)) {
            for (int i = manager.activeLicenses.size() - 1; i >= 0; i--) {
                if (LicenseManager.FULL_APP_UNLOCK.equals(((LicenseRecord) manager.activeLicenses.get(i)).productId)) {
                    manager.activeLicenses.remove(i);
                }
            }
        }
        PreferenceStore.set(PreferenceKeys.lastLicenseCheck, new Object[0], null, System.currentTimeMillis(), 10);
        manager.refreshUnlockState();
        return Unit.INSTANCE;
    }
}
