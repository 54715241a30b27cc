package unnamed;

/**
 * STAND-IN: the Facebook SDK's reflective wrapper of the Play Billing client 5 and later (in-app
 * purchase auto-logging), as TaskRunner kind 1 queries product details through it: the client,
 * its class, the product-details listener interface and the query method's name. Play Billing is
 * not in this build, so no query parameters can be built (buildQueryParams gives null and the
 * query ends unanswered).
 */
public final class BillingClientWrapper {
    public final Object client;
    public final Class<?> clientClass;
    public final Class<?> listenerClass;
    public final String queryMethod;

    public BillingClientWrapper(Object client, Class<?> clientClass, Class<?> listenerClass, String queryMethod) {
        this.client = client;
        this.clientClass = clientClass;
        this.listenerClass = listenerClass;
        this.queryMethod = queryMethod;
    }

    public final Object getClient() {
        return client;
    }

    /** The QueryProductDetailsParams for the products of the query's type; null without Play Billing. */
    public final Object buildQueryParams(ProductQuery query, java.util.List<?> productIds) {
        return null;
    }
}
