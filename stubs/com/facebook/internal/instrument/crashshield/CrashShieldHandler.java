package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Facebook SDK's CrashShieldHandler. A guarded SDK object or class that throws is
 * remembered, so the code around it skips it from then on; the throwable goes to the local log
 * only, and nothing is sent anywhere.
 */
public final class CrashShieldHandler {
    private static final String TAG = "CrashShieldHandler";

    /** The objects and classes that have thrown once. */
    public static final Set<Object> crashingObjects =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        if (o != null) {
            crashingObjects.add(o);
        }
        Log.w(TAG, "guarded call failed in " + o, e);
    }
}
