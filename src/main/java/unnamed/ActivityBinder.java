package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The billing manager between the licence manager and the store's billing client: it connects,
 * asks the store for the purchases (InventoryQueryTask, through InventoryCallback), turns
 * purchased products into licences, acknowledges new purchases and runs purchase flows (whose
 * answers QueuedTask kinds 13 and 14 handle). Failures are logged and recorded in lastError, so
 * the next route change reconnects.
 */
public final class ActivityBinder {
    public final LicenseManager licenseManager;
    public final Context context;

    public BillingConnection billingClient;

    /** Products with a purchase the store reports but that is not completed (pending). */
    public final HashMap pendingPurchases = new HashMap();

    /** The product a purchase flow was asked for, kept until it can be started. */
    public String pendingProductId;

    /** Purchase tokens being acknowledged. */
    public final HashSet pendingAck = new HashSet();

    /** A purchase flow is open (set by launchPurchase, cleared by its answer, QueuedTask kind 13). */
    public boolean purchasing;
    public boolean queryInProgress;
    public boolean connecting;
    public boolean connected;
    /** When the connection was made, in seconds. */
    public long connectedAt;
    public BillingResult lastError;

    public ActivityBinder(LicenseManager licenseManager, Context context) {
        this.licenseManager = licenseManager;
        this.context = context;
    }

    /**
     * Called by the activity once created: connects, and then starts a flow asked for before.
     */
    public final void bind(Activity activity) {
        licenseManager.activity = activity;
        connect();
    }

    public final void connect() {
        if (connecting) {
            return;
        }
        connecting = true;
        if (billingClient == null) {
            billingClient = new BillingConnection(context, this);
        }
        billingClient.startConnection(this);
    }

    /**
     * The answer to startConnection.
     */
    public final void onSetupFinished(BillingResult result) {
        connecting = false;
        if (result.responseCode == 0) {
            connected = true;
            connectedAt = System.currentTimeMillis() / 1000L;
            lastError = null;
            refresh();
        } else {
            connected = false;
            int code = result.responseCode;
            reportFailure(PurchaseContext.SETUP, code == -1 || code == 2 || code == 12 ? UnavailableReason.DISCONNECTED : UnavailableReason.UNAVAILABLE, code, null);
            lastError = result;
        }
    }

    /**
     * Asks the store for the in-app purchases, then (InventoryQueryTask kind 0) the subscriptions,
     * and settles the licences from both (kind 1).
     */
    public final void refresh() {
        if (billingClient == null || !connected || queryInProgress) {
            return;
        }
        queryInProgress = true;
        billingClient.queryPurchases("inapp", new InventoryCallback(this, new ArrayList(), (byte) 0));
    }

    /**
     * A completed purchase not yet acknowledged is acknowledged; the store's answer goes to
     * QueuedTask kind 14.
     */
    public final void processPurchase(PurchaseRecord purchase) {
        if (purchase.getState() != 1 || purchase.isAcknowledged()) {
            return;
        }
        String token = purchase.getPurchaseToken();
        if (pendingAck.add(token)) {
            billingClient.acknowledgePurchase(token, this);
        }
    }

    public final void onAcknowledged(String token, BillingResult result) {
        runOnMain(new QueuedTask(this, token, result));
    }

    public final void grantEntitlement(String productId, PurchaseRecord purchase) {
        licenseManager.grantStoreLicense(productId, purchase);
    }

    public final void reportFailure(PurchaseContext context, UnavailableReason reason, int responseCode, String productId) {
        Log.w("BillingManager", context + " " + reason + " responseCode: " + responseCode + (productId != null ? " product: " + productId : ""));
        if (context == PurchaseContext.LICENSE_CHECK) {
            queryInProgress = false;
            BillingResult error = new BillingResult();
            error.responseCode = responseCode;
            error.debugMessage = reason.toString();
            lastError = error;
        }
    }

    /**
     * Starts the purchase flow asked for before the store was ready.
     */
    public final void resumePendingPurchase(String productId) {
        Activity activity = licenseManager.activity;
        if (activity != null && !purchasing) {
            launchPurchase(activity, productId);
        }
    }

    public final void launchPurchase(Activity activity, String productId) {
        pendingProductId = productId;
        if (billingClient == null || !connected) {
            connect();
            return;
        }
        purchasing = true;
        billingClient.launchBillingFlow(activity, productId);
    }

    /** The binder's flag as delayedSet (DelayedSetContinuation.kt) sets it: a purchase flow open. */
    public final void setFlag(boolean purchasing) {
        this.purchasing = purchasing;
    }

    /**
     * The store's answer to a purchase flow, handled by QueuedTask kind 13.
     */
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        runOnMain(new QueuedTask(result, this, purchases, (byte) 13));
    }

    /**
     * The store's price of a product it offers, or null.
     */
    public final String findProduct(String productId) {
        return billingClient != null ? billingClient.formattedPrice(productId) : null;
    }

    private static void runOnMain(Function0 task) {
        new Handler(Looper.getMainLooper()).post(() -> task.invoke());
    }
}
