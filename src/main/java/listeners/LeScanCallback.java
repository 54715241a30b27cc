/*
 * Collects Bluetooth LE scan results into the scan screen's foundDevices list, whether they arrive
 * singly or in batches, and redraws the screen whenever a new device appears.
 */
package listeners;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.activities.BluetoothScanActivity;

import java.util.List;

/** The Bluetooth scan's results: each device found once is added, and the list redrawn. */
public final class LeScanCallback extends ScanCallback {

  public final BluetoothScanActivity activity;

  public LeScanCallback(BluetoothScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScanResult(int callbackType, ScanResult result) {
    add(result.getDevice());
  }

  @Override
  public void onBatchScanResults(List<ScanResult> results) {
    for (ScanResult result : results) {
      add(result.getDevice());
    }
  }

  private void add(BluetoothDevice device) {
    // Runs on the main thread, where the screen's buttons also clear the list. contains compares
    // devices by equals, so a device reported again is not added twice.
    App.runOnMainThread(() -> {
      if (!activity.foundDevices.contains(device)) {
        activity.foundDevices.add(device);
        activity.updateView();
      }
    });
  }
}
