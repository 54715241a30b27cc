// Stand-in for the SDK level Kotlin's platform implementations read on Android (see README
// "Stand-ins"): Build.VERSION.SDK_INT.
package unnamed;

import android.os.Build;

public final class AndroidVersion {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private AndroidVersion() {
    }
}
