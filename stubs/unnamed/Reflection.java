package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holder: the Facebook SDK's reflection helpers (in-app purchase auto-logging) under the name the
 * code calls them by; class and method lookups hand on to ComposeHelpersKt (null where missing).
 */
public final class Reflection {
    private Reflection() {
    }

    public static Class<?> findClass(String name) {
        return ComposeHelpersKt.findClass(name);
    }

    public static Method findMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        return ComposeHelpersKt.findPublicMethod(type, name, parameterTypes);
    }

    /** The method's result on the receiver, or null where the call fails. */
    public static Object invoke(Class<?> type, Method method, Object receiver, Object... args) {
        if (receiver != null) {
            receiver = type.cast(receiver);
        }
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}
