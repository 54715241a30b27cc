/*
 * Holds a flag value that is nonzero only on API level 31 and above.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;

    static {
        new PendingIntentInitializer();
    }
}
