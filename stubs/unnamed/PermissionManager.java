package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.MutableState;

/**
 * STAND-IN for the Bluetooth MIDI scan screen's permission handling (DispatchFunction kind 12):
 * whether a request is running, the route of the screen to leave when permission is refused, and
 * the scan it starts once permission is there (the scan itself is the device's: here it runs for
 * the older version's 10 seconds and finds no device).
 */
public final class PermissionManager {
    public boolean requesting;
    /** Whether the scan runs (a state: the scan screen shows it). */
    public final MutableState<Boolean> scanning = StateFactory.mutableStateOf(false);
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
        this.scanning.setValue(true);
        new Handler(Looper.getMainLooper()).postDelayed(this::stopScan, 10000L);
    }

    public void stopScan() {
        this.scanning.setValue(false);
    }
}
