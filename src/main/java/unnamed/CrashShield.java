package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Set;

/**
 * Holder: the Facebook SDK's CrashShieldHandler as the billing wrapper and the login code name it.
 */
public final class CrashShield {
    public static final Set<Object> crashingObjects = CrashShieldHandler.crashingObjects;
    public static final Set<Object> disabled = crashingObjects;

    private CrashShield() {
    }

    public static void handle(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    public static void handleThrowable(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }
}
