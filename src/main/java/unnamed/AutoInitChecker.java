/*
 * Decides whether a restriction check passes, guarding each step with CrashGuard. isRestricted
 * returns true only when five conditions hold: neither this class nor MultiTypeProvider is in the
 * restricted class set, the device is not a test device, LocaleSource is not suppressed, and a
 * MultiTypeProvider lookup on the application context returns non-null. A Throwable at any step is
 * reported to CrashGuard under the class that raised it, and the method returns false.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class AutoInitChecker {
    public static final AutoInitChecker instance;
    public static final Set purchaseEvents;

    static {
        AutoInitChecker autoInitChecker = new AutoInitChecker();
        instance = autoInitChecker;

        String[] strArray = {"fb_mobile_purchase", "StartTrial", "Subscribe"};
        // Holds three fixed event names, and the set is built once when the class loads.
        purchaseEvents = ArrayUtils.toSet(strArray);
    }

    public static final boolean isRestricted() {
        Set set = CrashGuard.restrictedClasses;
        boolean contains = set.contains(AutoInitChecker.class);
        boolean result = false;
        if (contains) {
            return false;
        }
        try {
            if (!DeviceLocale.isTestDevice(DeviceLocale.getApplicationContext()) && !LocaleSource.isSuppressed()) {
                MultiTypeProvider provider = MultiTypeProvider.TYPE_0;
                boolean available;
                if (!set.contains(MultiTypeProvider.class)) {
                    try {
                        // The lookup result is cached after the first call
                        Boolean cached = MultiTypeProvider.cachedAvailable;
                        // Both true and false are cached, so the lookup runs only once. A
                        // Throwable from the lookup skips the assignment, so the next call tries
                        // again.
                        if (cached == null) {
                            Context context = DeviceLocale.getApplicationContext();
                            cached = MultiTypeProvider.TYPE_0.lookup(context) != null;
                            MultiTypeProvider.cachedAvailable = cached;
                        }
                        available = cached;
                    } catch (Throwable th) {
                        CrashGuard.report(MultiTypeProvider.class, th);
                        available = false;
                    }
                } else {
                    available = false;
                }
                if (available) {
                    result = true;
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.report(AutoInitChecker.class, th);
            return false;
        }
    }
}
