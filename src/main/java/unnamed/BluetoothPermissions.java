package unnamed;

/**
 * The permissions the Bluetooth scan asks for (DataSyncTask kind 2): the ones its permission
 * result checks (PermissionList, DispatchFunction kind 12).
 */
public final class BluetoothPermissions {
    public static final String[] REQUIRED = PermissionList.PERMISSIONS;

    private BluetoothPermissions() {
    }
}
