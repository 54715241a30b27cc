package unnamed;

import java.lang.reflect.Method;

/**
 * STAND-IN: the Facebook SDK's reflective wrapper of the Play Billing client (in-app purchase
 * auto-logging), as SyncTask kind 2 queries product details through it: the client, the
 * listener interface, the query method and the SkuDetailsParams handle (BillingConfig).
 */
public final class BillingWrapper {
    public static BillingWrapper instance;

    public final Object client;
    public final Class<?> targetClass;
    public final Class<?> listenerInterface;
    public final String method;
    public final BillingConfig converter;

    public BillingWrapper(Object client, Class<?> clientClass, Class<?> skuDetailsListenerClass, Method querySkuDetailsAsync,
                          BillingConfig skuDetailsParams) {
        this.client = client;
        this.targetClass = clientClass;
        this.listenerInterface = skuDetailsListenerClass;
        this.method = querySkuDetailsAsync.getName();
        this.converter = skuDetailsParams;
    }

    public final Object getReceiver() {
        return client;
    }

    /** The full form the SDK builds (MiscUtils.createBillingWrapper); the purchase-history pieces are not kept here. */
    public BillingWrapper(Object client, Class<?> clientClass, Class<?> skuDetailsClass, Class<?> historyRecordClass,
                          Class<?> skuDetailsListenerClass, Class<?> historyListenerClass, Method skuDetailsJson,
                          Method historyRecordJson, Method querySkuDetailsAsync, Method queryPurchaseHistoryAsync,
                          BillingConfig skuDetailsParams) {
        this(client, clientClass, skuDetailsListenerClass, querySkuDetailsAsync, skuDetailsParams);
    }

    /** The SDK's log tag for the wrapper. */
    public static String logTag() {
        return "BillingClientWrapper";
    }
}
