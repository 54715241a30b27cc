package listeners;

import com.zalberio.completetrainerapps.activities.BluetoothScanActivity;

/**
 * Steps the Bluetooth scan posts (R8's group; kind says which): kind 1 refreshes the scan screen,
 * kind 0 ends a scan when its time is up.
 */
public final class DownloadConfirmListener implements Runnable {

  public final BluetoothScanActivity activity;
  public final int kind;

  public DownloadConfirmListener(BluetoothScanActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      activity.updateView();
    } else if (kind == 0) {
      activity.setScanning(false);
    }
  }
}
