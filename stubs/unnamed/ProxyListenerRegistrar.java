package unnamed;

import java.util.ArrayList;

/**
 * STAND-IN: the Facebook SDK's purchase-history query of the Play Billing client (SyncTask kind
 * 3): the client, its listener interface and the method that takes the product type and listener.
 */
public final class ProxyListenerRegistrar {
    public final Object client;
    public final Class<?> targetClass;
    public final Class<?> listenerInterface;
    public final String registerMethod;

    public ProxyListenerRegistrar(Object client, Class<?> clientClass, Class<?> listenerInterface, String registerMethod) {
        this.client = client;
        this.targetClass = clientClass;
        this.listenerInterface = listenerInterface;
        this.registerMethod = registerMethod;
    }

    /** The query's first argument: the product type's name. */
    public final Object resolve(ProxyRequest request, ArrayList arguments) {
        return request.type;
    }

    public final Object getReceiver() {
        return client;
    }
}
