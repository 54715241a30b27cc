package unnamed;

import androidx.datastore.preferences.core.Preferences;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * STAND-IN: the keys of Firebase's heartbeat store as MultiFunction kind 5 prunes it: each day a
 * heartbeat was sent is a "yyyy-MM-dd" string (UTC) in a set-valued preference, and DAY_COUNT
 * holds how many such days are kept.
 */
public final class UsageKeys {
    public static final Preferences.Key DAY_COUNT = new Preferences.Key("fire-count");

    private UsageKeys() {
    }

    public static String dayKey(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
