/*
 * Singleton that reads the context's current resource configuration and passes it to
 * SmallestScreenWidth to get a screen size class.
 */
package unnamed;

import android.content.Context;

public final class ConfigurationHelper {
    public static final ConfigurationHelper INSTANCE = new ConfigurationHelper();

    public final int getScreenSizeClass(Context context) {
        return SmallestScreenWidth.getScreenSizeClass(context.getResources().getConfiguration());
    }
}
