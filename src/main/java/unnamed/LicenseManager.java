package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Whether the full version is unlocked. It is unlocked only by a licence for
 * "full_app_unlock_cmrt": one the store reports as purchased (cachedLicenses, filled by the
 * billing manager from the store's purchases) or one the licence server confirms for the account
 * (activeLicenses). Nothing else unlocks it: no setting, saved time or key. The state is
 * recomputed by refreshUnlockState after each change of either list.
 */
public final class LicenseManager {
    public static final String FULL_APP_UNLOCK = "full_app_unlock_cmrt";
    public static final String CLOUD_SYNC = "cloud_sync_and_web_access_cmrt";
    public static final String CLOUD_SYNC_YEARLY = "cloud_sync_and_web_access_cmrt_yearly";

    public final Context context;

    /**
     * The activity the purchase flow is started from; set by CMRTActivity, cleared when it is
     * destroyed.
     */
    public Activity activity;

    public ActivityBinder billingClient;

    /** Keeps the licence state up to date after a sign-in (LoginViewModel makes it once). */
    public SubscriptionUpdater subscriptionUpdater;

    /** Licences the licence server confirmed. */
    public final ArrayList activeLicenses = new ArrayList();

    /** Licences from the store's purchases. */
    public final ArrayList cachedLicenses = new ArrayList();

    /** Prices by product id, from the server when the store gives none. */
    public final HashMap priceCache = new HashMap();

    /** Observable: the screens that read it (the account's BUY) show a purchase at once. */
    private final androidx.compose.runtime.MutableState unlocked = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public LicenseManager(Context context) {
        this.context = context;
    }

    public final void initBillingClient() {
        if (billingClient == null) {
            billingClient = new ActivityBinder(this, context);
            // The server's prices, for when the store gives none (PriceUnlockTask waits 10 s first).
            kotlinx.coroutines.BuildersKt.launch(AppContainer.getShared().scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new PriceUnlockTask(this).run(continuation));
        }
    }

    public final boolean isUnlocked() {
        return (Boolean) unlocked.getValue();
    }

    public final void refreshUnlockState() {
        unlocked.setValue(hasLicense(FULL_APP_UNLOCK, activeLicenses) || hasLicense(FULL_APP_UNLOCK, cachedLicenses));
    }

    public static boolean hasLicense(String productId, List licenses) {
        for (Object license : licenses) {
            if (productId.equals(((LicenseRecord) license).productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a store purchase of the product and updates the state.
     */
    public final void grantStoreLicense(String productId, PurchaseRecord purchase) {
        removeStoreLicense(productId);
        cachedLicenses.add(new LicenseRecord(productId, purchase.getPurchaseToken(), System.currentTimeMillis()));
        refreshUnlockState();
    }

    public final void removeStoreLicense(String productId) {
        for (int i = cachedLicenses.size() - 1; i >= 0; i--) {
            if (productId.equals(((LicenseRecord) cachedLicenses.get(i)).productId)) {
                cachedLicenses.remove(i);
            }
        }
        refreshUnlockState();
    }

    /**
     * The cloud-sync subscription held, monthly or yearly, or null.
     */
    public final LicenseRecord activeSubscription() {
        for (List licenses : new List[]{activeLicenses, cachedLicenses}) {
            for (Object license : licenses) {
                String productId = ((LicenseRecord) license).productId;
                if (CLOUD_SYNC.equals(productId) || CLOUD_SYNC_YEARLY.equals(productId)) {
                    return (LicenseRecord) license;
                }
            }
        }
        return null;
    }

    /**
     * The product's price: the store's, else the server's, else null.
     */
    public final String priceOf(String productId) {
        String storePrice = billingClient != null ? billingClient.findProduct(productId) : null;
        return storePrice != null ? storePrice : (String) priceCache.get(productId);
    }

    /**
     * Starts buying the product from the current activity.
     */
    public final void purchase(String productId) {
        if (billingClient != null && activity != null) {
            billingClient.launchPurchase(activity, productId);
        }
    }
}
