package device;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;

/**
 * What the device's policy allows the older version's (B's) program screens: copying a program's
 * drills to the app's own library is offered where no administrator manages the device (a
 * school's devices keep the programs their teacher gives).
 */
public final class DevicePolicy {

  private DevicePolicy() {
  }

  /** Whether the user may start a sync of a program by hand: the same devices. */
  public static boolean isSyncAllowed(Activity activity) {
    return isSupported(activity);
  }

  public static boolean isSupported(Activity activity) {
    DevicePolicyManager manager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
    return manager == null || manager.getActiveAdmins() == null;
  }
}
