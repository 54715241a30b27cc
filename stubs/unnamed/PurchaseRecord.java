package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for a Google Play Billing purchase: its products, its state (1 = purchased,
 * 2 = pending) and token. Only tests make them, for BillingConnection.addPurchase.
 */
public final class PurchaseRecord {
    public final String productType;
    public final List<String> products;
    public final int state;
    public final String purchaseToken;
    public boolean acknowledged;

    public PurchaseRecord(String productType, String productId, int state, String purchaseToken) {
        this.productType = productType;
        this.products = Collections.singletonList(productId);
        this.state = state;
        this.purchaseToken = purchaseToken;
    }

    public final List getProducts() {
        return products;
    }

    public final int getState() {
        return state;
    }

    public final String getPurchaseToken() {
        return purchaseToken;
    }

    public final boolean isAcknowledged() {
        return acknowledged;
    }
}
