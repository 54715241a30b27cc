package handlers;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

/**
 * Clicks of the older version (B) (R8's group; kind says which): kind 3 is a device card of the
 * Bluetooth scan, which hands the device back to the caller as the "device" extra and closes.
 */
public final class ClickListener implements View.OnClickListener {

  public final int kind;
  public final Object target;
  public final Object value;

  public ClickListener(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public void onClick(View view) {
    if (kind == 3) {
      Activity activity = (Activity) target;
      activity.setResult(Activity.RESULT_OK, new Intent().putExtra("device", (BluetoothDevice) value));
      activity.finish();
    }
  }
}
