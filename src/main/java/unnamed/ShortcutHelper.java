package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import java.util.List;

/**
 * R8-merged class: androidx.core ShortcutManagerCompat's API 25 helpers (SuspendLambdaTask kinds 0
 * and 1) under the names the code calls. Other parts add their own members.
 */
public final class ShortcutHelper {
    private ShortcutHelper() {
    }

    /** The system service name of the shortcut manager. */
    public static String getServiceName() {
        return Context.SHORTCUT_SERVICE;
    }

    public static ShortcutManager asShortcutManager(Object service) {
        return (ShortcutManager) service;
    }

    public static void reportShortcutUsed(ShortcutManager manager, String shortcutId) {
        manager.reportShortcutUsed(shortcutId);
    }

    public static boolean setDynamicShortcuts(ShortcutManager manager, List<ShortcutInfo> shortcuts) {
        return manager.setDynamicShortcuts(shortcuts);
    }
}
