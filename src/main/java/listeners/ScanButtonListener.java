package listeners;

import android.view.View;

import com.zalberio.completetrainerapps.activities.BluetoothScanActivity;

/** The Bluetooth scan's button: kind 0 stops the scan, kind 1 starts a new one. */
public final class ScanButtonListener implements View.OnClickListener {

  public final BluetoothScanActivity activity;
  public final int kind;

  public ScanButtonListener(BluetoothScanActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 0) {
      activity.setScanning(false);
    } else if (kind == 1) {
      activity.foundDevices.clear();
      activity.setScanning(true);
    }
  }
}
