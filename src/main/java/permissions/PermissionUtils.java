package permissions;

import android.app.Activity;

/** The older version's (B's) permission helper: asks the user for the permissions (the answer goes to the activity under the request code). */
public class PermissionUtils {

  private PermissionUtils() {
  }

  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}
