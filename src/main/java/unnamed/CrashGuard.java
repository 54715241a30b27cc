/*
 * Passes a guarded object and a throwable to the Facebook SDK's
 * CrashShieldHandler.handleThrowable, and exposes that handler's crashingObjects set under eight
 * names. Every set field holds the same Set reference, so a change made through one is seen
 * through all. All six methods do the same thing, swapping their (object, throwable) arguments
 * into handleThrowable's (throwable, object) order.
 */
package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Set;

/**
 * Holder: the Facebook SDK's CrashShieldHandler under the names the guarded code uses. Every set
 * is CrashShieldHandler.crashingObjects; every method is handleThrowable with (object, throwable).
 */
public final class CrashGuard {
    public static final Set<Object> crashingObjects = CrashShieldHandler.crashingObjects;
    public static final Set<Object> crashingClasses = crashingObjects;
    public static final Set<Object> disabled = crashingObjects;
    public static final Set<Object> disabledClasses = crashingObjects;
    public static final Set<Object> restrictedClasses = crashingObjects;
    public static final Set<Object> excluded = crashingObjects;
    public static final Set<Object> skipped = crashingObjects;
    public static final Set<Object> failed = crashingObjects;

    private CrashGuard() {
    }

    public static void handleThrowable(Object o, Throwable e) {
        // The swap is required: handleThrowable takes the throwable first, so passing (o, e)
        // through would not type-check.
        CrashShieldHandler.handleThrowable(e, o);
    }

    public static void handleCrash(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    public static void handle(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    public static void report(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    public static void record(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }

    public static void disable(Object o, Throwable e) {
        CrashShieldHandler.handleThrowable(e, o);
    }
}
