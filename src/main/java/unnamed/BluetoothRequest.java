package unnamed;

/**
 * What the Bluetooth scan screen has to ask the system for before it scans (DataSyncTask kind 2
 * launches it): the Bluetooth permissions, or switching the adapter on.
 */
public enum BluetoothRequest {
    PERMISSIONS,
    ENABLE_ADAPTER
}
