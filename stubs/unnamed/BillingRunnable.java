package unnamed;

import java.util.ArrayList;

/**
 * STAND-IN for Google Play Billing's timeout answer of a query (kind 17): the callback gets
 * SERVICE_TIMEOUT and no purchases.
 */
public final class BillingRunnable implements Runnable {
    public final BillingConnection connection;
    public final InventoryCallback callback;
    public final byte kind;

    public BillingRunnable(BillingConnection connection, InventoryCallback callback, byte kind) {
        this.connection = connection;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.onResult(connection.timeoutResult(), new ArrayList());
    }
}
