package unnamed;

import android.content.SharedPreferences;

/**
 * How much the app has been used (the container's getStatistics(), read by the home screen's
 * prompt cards: cloud sync after 2 and 20 hours, our other apps only while engaged). The older
 * version's App.UsageTracker under the names the newest code calls: the hours are kept in the
 * preferences under "usageHours", and the tracker counts while enabled. Nothing in the first
 * commit adds to the hours, so they stay as stored.
 */
public final class UsageStatistics {
    public static final String HOURS_KEY = "usageHours";

    private final SharedPreferences preferences;
    public boolean enabled = true;

    public UsageStatistics(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored usage in hours (0 when none is stored). */
    public double getTotalHours() {
        return preferences.getFloat(HOURS_KEY, 0f);
    }

    /** Whether usage is counted (B's usageTracker.enabled). */
    public boolean isEngaged() {
        return enabled;
    }
}
