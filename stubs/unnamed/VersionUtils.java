package unnamed;

import android.os.Build;

/**
 * STAND-IN: the platform check SharedInstance makes before it makes its shared object's layer
 * (a library's, R8 merged). The first commit names no level; this one asks the running platform
 * for API level 29 (Android 10; chosen).
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static boolean hasFeature() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
