package unnamed;

import android.content.pm.PackageManager;

/**
 * Whether this device can reach Bluetooth MIDI keyboards (the side menu's "bluetooth" row, which
 * opens the BLUETOOTH_SCAN screen): it needs both MIDI and Bluetooth Low Energy.
 */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    public static boolean isSupported() {
        PackageManager packageManager = AppContainer.getShared().context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_MIDI)
                && packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
