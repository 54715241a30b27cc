package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The light/dark choice (setting "theme"). The order is relied on: 0 light, 1 dark, 2 follow the
 * system (the settings row's summary switches on the ordinal).
 */
public enum Theme implements IntCodedEnum {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM;

    @Override
    public Integer getCode() {
        return ordinal();
    }

    /** Whether a choice shows dark: DARK, or FOLLOW_SYSTEM while the system is in night mode. */
    public static boolean isDark(Theme theme) {
        if (theme == FOLLOW_SYSTEM) {
            int nightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return nightMode == Configuration.UI_MODE_NIGHT_YES;
        }
        return theme == DARK;
    }
}
