package a.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Stand-in for androidx.core's ShortcutManagerCompat (an AAR) under the older version's (A's)
 * obfuscated name: whether the launcher can pin a shortcut.
 */
public final class c_2 {

  private c_2() {
  }

  /** isRequestPinShortcutSupported: the ShortcutManager's answer from API 26, else a launcher
   * that takes the legacy install-shortcut broadcast. */
  public static boolean b(Context context) {
    if (Build.VERSION.SDK_INT >= 26) {
      ShortcutManager manager = context.getSystemService(ShortcutManager.class);
      return manager != null && manager.isRequestPinShortcutSupported();
    }
    return !context.getPackageManager().queryBroadcastReceivers(
        new Intent("com.android.launcher.action.INSTALL_SHORTCUT"), 0).isEmpty();
  }
}
