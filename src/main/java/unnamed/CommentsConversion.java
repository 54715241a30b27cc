package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The Bluetooth scan screen's state as DataSyncTask kind 2 uses it: the request waiting to be
 * launched (a BluetoothRequest state, cleared when it is launched), whether the device can switch
 * Bluetooth on at all (false once the system has no screen for it), and the screen's route.
 */
public final class CommentsConversion {
    public final String route;
    public final MutableState pendingRequest = StateFactory.mutableStateOf(null);
    public boolean bluetoothAvailable = true;

    public CommentsConversion(String route) {
        this.route = route;
    }
}
