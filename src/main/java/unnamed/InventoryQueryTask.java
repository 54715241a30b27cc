/*
 * Handles the outcome of a billing purchases query for an ActivityBinder. Kind 0 is the first
 * step: on failure it logs, may send the message to Crashlytics and reports a failure. On success
 * it adds extraSkus to skus and submits a "subs" product query, limited to 30 seconds, to an
 * InventoryCallback holding that list. Any other kind processes the final list: it rebuilds
 * pendingPurchases, processes each purchase and updates the full unlock and cloud sync
 * entitlements. It then resumes any pending product purchase.
 */
package unnamed;

import kotlin.collections.EmptyList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InventoryQueryTask implements Function0 {
    public final byte kind;
    public final ActivityBinder owner;
    public final BillingResult result;
    public final ArrayList skus;
    public final List extraSkus;

    public InventoryQueryTask(ActivityBinder owner, BillingResult result, ArrayList skus, List extraSkus,
                              byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
        this.skus = skus;
        this.extraSkus = extraSkus;
    }

    @Override
    public final Object invoke() {
        Object complete;
        switch (kind) {
            case 0: {
                ActivityBinder owner = this.owner;
                BillingResult result = this.result;
                ArrayList skus = this.skus;
                List extraSkus = this.extraSkus;
                Unit unit = Unit.INSTANCE;
                BillingConnection billingClient = owner.billingClient;
                // A null billingClient makes the task do nothing except return Unit.
                if (billingClient != null) {
                    int responseCode = result.responseCode;
                    // Response code 0 is success; any other code takes the failure path.
                    if (responseCode != 0) {
                        LogTag defaultTag = LogTags.DEFAULT;
                        LogTag billingTag = BillingLog.TAG;
                        String message = IntHashMath.concat(responseCode,
                                "Failed to query inventory: ");
                        Log.w(billingTag.tag, message);
                        // The message reaches Crashlytics only when ErrorReporter is enabled and
                        // the privacy settings allow crash reports. An exception from logging is
                        // swallowed, so the failure is still reported. AppContainer.shared must
                        // already be set, or throwUninitialized is called.
                        if (ErrorReporter.enabled) {
                            AppContainer appContainer = AppContainer.shared;
                            if (appContainer == null) {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                            if (appContainer.getPrivacySettings().allowsCrashReports()) {
                                try {
                                    FirebaseCrashlytics.getInstance().log(message);
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Codes -1, 2 and 12 map to DISCONNECTED; any other failure code, such as
                        // 3, maps to UNAVAILABLE.
                        UnavailableReason reason = (responseCode == -1 || responseCode == 2 || responseCode == 12)
                                ? UnavailableReason.DISCONNECTED : UnavailableReason.UNAVAILABLE;
                        owner.reportFailure(PurchaseContext.LICENSE_CHECK, reason, responseCode,
                                owner.pendingProductId);
                    } else {
                        LogTag defaultTag = LogTags.DEFAULT;
                        LogTag billingTag = BillingLog.TAG;
                        // The caller's skus list is changed in place, so the callback built next
                        // holds both lists combined.
                        skus.addAll(extraSkus);
                        InventoryCallback callback = new InventoryCallback(owner, skus, (byte) 1);
                        String skuType = "subs";
                        ProductQueryTask queryTask = new ProductQueryTask(billingClient, callback, skuType);
                        BillingRunnable timeoutTask = new BillingRunnable(billingClient, callback, (byte) 17);
                        // If submitWithTimeout returns null, the timeout result is logged with 25
                        // and 9 and the callback gets it at once with an empty list.
                        complete = BillingConnection.submitWithTimeout(queryTask, 30000L, timeoutTask,
                                billingClient.handler(), billingClient.executor());
                        if (complete == null) {
                            BillingResult errorResult = billingClient.timeoutResult();
                            billingClient.logBillingResult(25, 9, errorResult);
                            EmptyList listSupport = EmptyList.INSTANCE;
                            callback.onResult(errorResult, EmptyList.INSTANCE);
                        }
                    }
                }
                return unit;
            }
            default: {
                ActivityBinder owner = this.owner;
                BillingResult result = this.result;
                ArrayList skus = this.skus;
                List extraSkus = this.extraSkus;
                Unit unit = Unit.INSTANCE;
                if (owner.billingClient != null) {
                    int responseCode = result.responseCode;
                    // A failed query is logged here, but processing still goes on, using skus
                    // without extraSkus.
                    if (responseCode == 0) {
                        LogTag defaultTag = LogTags.DEFAULT;
                        LogTag billingTag = BillingLog.TAG;
                        skus.addAll(extraSkus);
                    } else {
                        LogTag defaultTag = LogTags.DEFAULT;
                        LogTag billingTag = BillingLog.TAG;
                        String message = IntHashMath.concat(responseCode,
                                "Failed to query inventory: ");
                        Log.w(billingTag.tag, message);
                        if (ErrorReporter.enabled) {
                            AppContainer appContainer = AppContainer.shared;
                            if (appContainer != null) {
                                if (appContainer.getPrivacySettings().allowsCrashReports()) {
                                    try {
                                        FirebaseCrashlytics.getInstance().log(message);
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                        }
                    }
                    // Marks the query as finished and empties pendingPurchases, which the loop
                    // below refills from the current list.
                    owner.queryInProgress = false;
                    LicenseManager licenseManager = owner.licenseManager;
                    HashMap map = owner.pendingPurchases;
                    map.clear();
                    int size = skus.size();
                    int index = 0;
                    PurchaseRecord fullUnlock = null;
                    PurchaseRecord cloudSync = null;
                    while (index < size) {
                        Object item = skus.get(index);
                        index++;
                        PurchaseRecord entry = (PurchaseRecord) item;
                        // Only the first product id of each purchase is used as its sku.
                        String sku = (String) entry.getProducts().get(0);
                        // State 1 is treated as purchased further down; any other state records
                        // the sku in pendingPurchases as TRUE.
                        if (entry.getState() != 1) {
                            map.put(sku, Boolean.TRUE);
                        }
                        // processPurchase runs for every entry, whatever its state or sku.
                        owner.processPurchase(entry);
                        // If a sku occurs more than once, the last matching entry is kept.
                        if (GraphRequestUtils.objectsEqual(sku, "full_app_unlock_cmrt")) {
                            fullUnlock = entry;
                        } else if (GraphRequestUtils.objectsEqual(sku,
                                "cloud_sync_and_web_access_cmrt")) {
                            cloudSync = entry;
                        }
                    }
                    boolean fullUnlockPurchased = fullUnlock != null && fullUnlock.getState() == 1;
                    boolean fullUnlockPending = fullUnlock != null && fullUnlock.getState() != 1;
                    // When the full unlock is present in either state, a saved
                    // itemAlreadyOwnedTime above 0 for it is cleared by setting null. The unlock
                    // state is then refreshed.
                    if (fullUnlockPurchased || fullUnlockPending) {
                        PreferenceStore preference = PreferenceKeys.itemAlreadyOwnedTime;
                        Object[] keyArgs = new Object[]{"full_app_unlock_cmrt"};
                        long savedTime = ((Number) PreferenceStore.get(preference, keyArgs, null,
                                6)).longValue();
                        if (savedTime > 0) {
                            LogTag defaultTag = LogTags.DEFAULT;
                            LogTag licenseTag = LicenseConstants.LICENSE;
                            Object[] removeArgs = new Object[]{"full_app_unlock_cmrt"};
                            preference.set(null, removeArgs);
                            licenseManager.refreshUnlockState();
                        }
                    }
                    if (fullUnlockPurchased) {
                        LogTag defaultTag = LogTags.DEFAULT;
                        LogTag purchasedTag = BillingLog.TAG;
                    } else if (fullUnlockPending) {
                        LogTag defaultTag = LogTags.DEFAULT;
                        LogTag pendingTag = BillingLog.TAG;
                    } else {
                        LogTag defaultTag = LogTags.DEFAULT;
                        LogTag fallbackTag = BillingLog.TAG;
                    }
                    // A purchased full unlock is granted. A pending one leaves the cached licenses
                    // alone. A missing one removes the cached licenses matched by a MultiFunction
                    // selector and refreshes the unlock state.
                    if (fullUnlockPurchased) {
                        owner.grantEntitlement("full_app_unlock_cmrt", fullUnlock);
                    } else if (!fullUnlockPending) {
                        MultiFunction selector = new MultiFunction((byte) 29);
                        CollectionUtils2.removeMatching(licenseManager.cachedLicenses, selector);
                        licenseManager.refreshUnlockState();
                    }
                    // Cloud sync is granted only in state 1; a pending or missing entry changes
                    // nothing here.
                    if (cloudSync != null && cloudSync.getState() == 1) {
                        owner.grantEntitlement("cloud_sync_and_web_access_cmrt", cloudSync);
                    }
                    String pendingKey = owner.pendingProductId;
                    // A pending product id is resumed only after the entitlements above have been
                    // updated.
                    if (pendingKey != null) {
                        owner.resumePendingPurchase(pendingKey);
                    }
                }
                return unit;
            }
        }
    }
}
