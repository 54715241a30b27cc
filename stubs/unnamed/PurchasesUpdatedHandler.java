package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * STAND-IN: the Facebook SDK's proxy behind Play Billing's PurchasesUpdatedListener (kind 0): the
 * SDK logs purchases elsewhere, so an update is only accepted.
 */
public final class PurchasesUpdatedHandler implements InvocationHandler {
    public final int kind;

    public PurchasesUpdatedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
