/*
 * Drives the Bluetooth scan activity under Robolectric through one whole pick. The test first
 * makes the emulated device report Bluetooth LE, grants the scan and connect permissions and
 * enables the shadow adapter, because the activity is already scanning as soon as setup ends and
 * the main looper has idled. It then hands two results for one address straight to the activity's
 * scan callback and checks that they make one row. Clicking that row must finish the activity with
 * RESULT_OK and the same device in its result intent.
 */
package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberio.completetrainerapps.activities.BluetoothScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older version's (B's) Bluetooth MIDI scan: scanning, a device found, the device picked. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothScanActivityTest {

  @Test
  public void scanListsTheFoundDeviceAndHandsThePickedOneBack() {
    new App();
    Application application = RuntimeEnvironment.getApplication();
    shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    shadowOf(adapter).setEnabled(true);

    BluetoothScanActivity activity = Robolectric.buildActivity(BluetoothScanActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // No button is pressed before this check: setup alone must leave the activity scanning, with
    // the status and button texts set to match.
    assertTrue(activity.scanning);
    assertEquals(activity.getString(R.string.scanning),
        ((TextView) activity.findViewById(R.id.bluetoothScan_status)).getText().toString());
    assertEquals(activity.getString(R.string.stop_scan),
        ((Button) activity.findViewById(R.id.bluetoothScan_button)).getText().toString());

    // getRemoteDevice builds a device object from the address alone, so no radio is involved.
    BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
    // The same device is reported twice, first with RSSI -40 and timestamp 0, then with -41 and 1;
    // one row afterwards shows that an address already listed adds no second row.
    activity.scanCallback.onScanResult(1, new ScanResult(device, null, -40, 0));
    activity.scanCallback.onScanResult(1, new ScanResult(device, null, -41, 1));
    LinearLayout list = activity.findViewById(R.id.bluetoothScan_deviceList);
    assertEquals(1, list.getChildCount());
    assertEquals("00:11:22:33:44:55",
        ((TextView) list.getChildAt(0).findViewById(R.id.device_address)).getText().toString());

    // No looper idle follows the click, so the result and the finish call must happen inside the
    // click itself.
    list.getChildAt(0).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The two-argument getParcelableExtra only exists from API 33 on.
    assertEquals(device, shadowOf(activity).getResultIntent().getParcelableExtra("device", BluetoothDevice.class));
  }
}
