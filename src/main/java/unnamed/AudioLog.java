package unnamed;

import android.util.Log;

/**
 * The audio engine's log lines (AudioLog is a merged class: only its logging members are here).
 */
public final class AudioLog {
    private static final LogTag TAG = new LogTag("audio");

    public static void warn(String message) {
        Log.w(TAG.tag, message);
    }

    public static void debug(String message) {
        Log.d(TAG.tag, message);
    }
}
