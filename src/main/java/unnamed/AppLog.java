package unnamed;

import android.util.Log;

/**
 * The app-wide log: its tag (logger) and the app's own warning and error lines, written to
 * android.util.Log.
 */
public final class AppLog {
    public static final LogTag logger = new LogTag("app");

    private AppLog() {
    }

    public static void warn(String message) {
        Log.w(logger.tag, message);
    }

    /** Logs prefix followed by value as a warning. */
    public static void warnConcat(Object value, String prefix) {
        Log.w(logger.tag, prefix + value);
    }

    /** Logs prefix followed by value as an error. */
    public static void errorConcat(Object value, String prefix) {
        Log.e(logger.tag, prefix + value);
    }
}
