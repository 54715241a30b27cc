package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * STAND-IN: the Facebook SDK's listener proxies for the Play Billing client (R8 merged them, the
 * kind picks one). When the client answers, the waiting caller is let go: kind 0 runs the
 * Runnable it holds, kind 1 the Runnable first in its array. Other kinds belong to their
 * callers' parts.
 */
public final class ProxyHandler implements InvocationHandler {
    public final Object owner;
    public final Object extra;
    public final byte kind;

    public ProxyHandler(Object owner, Object extra, byte kind) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        switch (kind) {
            case 0:
                ((Runnable) extra).run();
                return null;
            case 1:
                ((Runnable) ((Object[]) extra)[0]).run();
                return null;
            default:
                throw new IllegalStateException("No listener of kind " + kind);
        }
    }
}
