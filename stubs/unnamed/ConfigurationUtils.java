// Stand-in for Compose UI's configuration helper of API 31 (see README "Stand-ins"): the font
// weight adjustment of the configuration.
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtils {
    private ConfigurationUtils() {
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }
}
