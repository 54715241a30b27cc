package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the store's answer to a purchases query (on the store's thread) and hands it to
 * InventoryQueryTask of the same kind on the main thread: kind 0 for the in-app purchases, kind 1
 * for the subscriptions.
 */
public final class InventoryCallback {
    public final ActivityBinder owner;
    public final ArrayList skus;
    public final byte kind;

    public InventoryCallback(ActivityBinder owner, ArrayList skus, byte kind) {
        this.owner = owner;
        this.skus = skus;
        this.kind = kind;
    }

    public final void onResult(BillingResult result, List purchases) {
        new Handler(Looper.getMainLooper()).post(() -> new InventoryQueryTask(owner, result, skus, purchases, kind).invoke());
    }
}
