package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * STAND-IN for the Bluetooth MIDI scan screen's permission handling (DispatchFunction kind 12):
 * whether a request is running, the route of the screen to leave when permission is refused, and
 * the scan it starts once permission is there (the scan itself is the device's; here it is only
 * marked started).
 */
public final class PermissionManager {
    public boolean requesting;
    public boolean scanning;
    public final String scanCallback;

    public PermissionManager(String route) {
        this.scanCallback = route;
    }

    public static boolean hasPermissions() {
        AppContainer shared = AppContainer.shared;
        Context context = shared == null ? null : shared.context;
        for (String permission : PermissionList.PERMISSIONS) {
            if ("android.permission.POST_NOTIFICATIONS".equals(permission) && Build.VERSION.SDK_INT < 33) {
                continue;
            }
            if (context == null || context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void startScan() {
        this.scanning = true;
    }
}
