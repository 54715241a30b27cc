package unnamed;

import android.Manifest;

/**
 * The permissions the Bluetooth scan asks for (DataSyncTask kind 2), as the older versions'
 * BluetoothScanActivity asks for them on Android 12 and later: scanning and connecting.
 */
public final class BluetoothPermissions {
    public static final String[] REQUIRED = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    private BluetoothPermissions() {
    }
}
