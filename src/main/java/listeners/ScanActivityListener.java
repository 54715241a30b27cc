package listeners;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.measurement.A1_2;
import com.zalberio.completetrainerapps.activities.BluetoothScanActivity;

/**
 * The Bluetooth scan's answers (R8's group; kind says which): kind 1 is the result of the request
 * to turn Bluetooth on (refused: the scan closes, cancelled); the explanation dialog's buttons are
 * kind 2 (ask for the location permission) and kind 0 (the scan closes, cancelled).
 */
public final class ScanActivityListener implements ActivityResultCallback<ActivityResult>, DialogInterface.OnClickListener {

  public final BluetoothScanActivity activity;
  public final int kind;

  public ScanActivityListener(BluetoothScanActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    if (kind == 1 && result.getResultCode() != Activity.RESULT_OK) {
      cancel();
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (kind == 2) {
      activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, A1_2.LOCATION_REQUEST);
    } else if (kind == 0) {
      cancel();
    }
  }

  private void cancel() {
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
