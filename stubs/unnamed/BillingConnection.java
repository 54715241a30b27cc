package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * STAND-IN for the Google Play Billing client (the store's side of purchases), which can't be had
 * here. It answers as a store where nothing was bought: it connects, reports no purchases and
 * offers no products, and a purchase flow ends as cancelled. Only a test's own call to
 * addPurchase puts a purchase in it. Calls that answer asynchronously answer on the main thread,
 * queries on a worker thread, as the real client does.
 */
public final class BillingConnection {
    /** The store's purchases: empty unless a test added one. */
    private static final List<PurchaseRecord> purchases = new ArrayList<>();

    public final Context context;
    public final ActivityBinder listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The client's own event log (DispatchTask kind 15 records a service timeout in it). */
    public final BillingLogger logger = new BillingLogger();

    public BillingConnection(Context context, ActivityBinder listener) {
        this.context = context;
        this.listener = listener;
    }

    /** For tests only: the store now holds this purchase. */
    public static synchronized void addPurchase(PurchaseRecord purchase) {
        purchases.add(purchase);
    }

    /** For tests only: the store holds no purchase again. */
    public static synchronized void clearPurchases() {
        purchases.clear();
    }

    private static synchronized List<PurchaseRecord> purchasesOfType(String productType) {
        List<PurchaseRecord> result = new ArrayList<>();
        for (PurchaseRecord purchase : purchases) {
            if (purchase.productType.equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    public static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    public final void startConnection(ActivityBinder callback) {
        handler.post(() -> callback.onSetupFinished(result(0, "")));
    }

    public final void queryPurchases(String productType, InventoryCallback callback) {
        Future<?> future = submitWithTimeout(new ProductQueryTask(this, callback, productType), 30000L,
                new BillingRunnable(this, callback, (byte) 17), handler, executor);
        if (future == null) {
            callback.onResult(timeoutResult(), new ArrayList());
        }
    }

    /**
     * The purchases of one type (ProductQueryTask).
     */
    public final List<PurchaseRecord> purchases(String productType) {
        return purchasesOfType(productType);
    }

    /**
     * Runs the task on the executor; if it has not finished after the timeout, onTimeout runs on
     * the handler instead. Gives null when the executor takes no more tasks.
     */
    public static Future<?> submitWithTimeout(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true)) {
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public final Handler handler() {
        return handler;
    }

    public final ExecutorService executor() {
        return executor;
    }

    /** A connection result for the listener (DispatchTask kind 15: the service timed out). */
    public final void deliverResult(BillingResult result) {
        listener.onSetupFinished(result);
    }

    /** SERVICE_TIMEOUT. */
    public final BillingResult timeoutResult() {
        return result(-3, "Timeout communicating with service.");
    }

    public final void logBillingResult(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "operation " + operation + " failed (" + reason + "): " + result.responseCode);
    }

    /**
     * A purchase flow: nothing can be bought here, so it ends as if the user cancelled it.
     */
    public final void launchBillingFlow(Activity activity, String productId) {
        handler.post(() -> listener.onPurchasesUpdated(result(1, "The purchase was cancelled."), null));
    }

    public final void acknowledgePurchase(String purchaseToken, ActivityBinder callback) {
        handler.post(() -> callback.onAcknowledged(purchaseToken, result(0, "")));
    }

    /** No product details: the store offers nothing here. */
    public final String formattedPrice(String productId) {
        return null;
    }
}
