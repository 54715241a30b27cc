// R8-merged class (a bag) under the name the older version's (B's) code calls it by: only the
// members its built files call, permission checks and requests, handing on to the platform.
package com.google.android.gms.internal.measurement;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

public final class A1_2 {

    private A1_2() {
    }

    /** Request code of the Bluetooth scan/connect permissions (API 31+). */
    public static final int BLUETOOTH_REQUEST = 10455;
    /** Request code of the location permission (scanning before API 31). */
    public static final int LOCATION_REQUEST = 10454;

    /** The Bluetooth scan permission's state. */
    public static int c(Context context) {
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
    }

    /** The Bluetooth connect permission's state. */
    public static int A(Context context) {
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** The fine location permission's state. */
    public static int D(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Asks for the Bluetooth permissions. */
    public static void t(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, BLUETOOTH_REQUEST);
    }
}
