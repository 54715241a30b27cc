package unnamed;

import java.util.concurrent.Callable;

/**
 * STAND-IN for Google Play Billing's purchases query: answers OK with the store's purchases of
 * the type.
 */
public final class ProductQueryTask implements Callable<Object> {
    public final BillingConnection connection;
    public final InventoryCallback callback;
    public final String productType;

    public ProductQueryTask(BillingConnection connection, InventoryCallback callback, String productType) {
        this.connection = connection;
        this.callback = callback;
        this.productType = productType;
    }

    @Override
    public final Object call() {
        callback.onResult(BillingConnection.result(0, ""), connection.purchases(productType));
        return null;
    }
}
