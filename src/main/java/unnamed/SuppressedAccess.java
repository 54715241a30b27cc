/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods by reflection once, when the
 * class initializes, and keeps them in two static fields. Each field stays null if no matching
 * method is found, so callers must check it before invoking.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {
    public static final Method addSuppressed;
    public static final Method getSuppressed;

    static {
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        Method found = null;

        for(int i = 0; i < methods.length; ++i) {
            Method candidate = methods[i];
            String name = candidate.getName();
            if (sm2.u(name, "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                parameterTypes.getClass();
                Object first;
                // Accepts only the overload with exactly one parameter of type Throwable; the loop
                // stops at the first match.
                if (parameterTypes.length == 1) {
                    first = parameterTypes[0];
                } else {
                    first = null;
                }

                if (sm2.u(first, Throwable.class)) {
                    found = candidate;
                    break;
                }
            }
        }

        addSuppressed = found;
        Method getter = null;

        for(int i = 0; i < methods.length; ++i) {
            Method candidate = methods[i];
            String name = candidate.getName();
            // Matched by name alone, taking the first method with that name.
            if (sm2.u(name, "getSuppressed")) {
                getter = candidate;
                break;
            }
        }

        getSuppressed = getter;
    }
}
