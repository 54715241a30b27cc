package unnamed;

import android.os.Build;

/**
 * The permissions the Bluetooth MIDI device scan asks for (DispatchFunction kind 12): Bluetooth
 * scan and connect from API 31, fine location below it, and notifications (asked from API 33).
 */
public final class PermissionList {
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= 31
            ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.POST_NOTIFICATIONS"}
            : new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.POST_NOTIFICATIONS"};

    private PermissionList() {
    }
}
