package unnamed;

import android.util.Log;

/**
 * STAND-IN: the measurement SDK's logger, as DispatchTask calls it: channels by level, each
 * writing a message and its values to the Android log under the logger's tag.
 */
public final class EventLogger {
    public final Channel verbose;
    public final Channel debug;
    public final Channel info;
    public final Channel warn;
    public final Channel error;

    public EventLogger(String tag) {
        verbose = new Channel(tag, Log.VERBOSE);
        debug = new Channel(tag, Log.DEBUG);
        info = new Channel(tag, Log.INFO);
        warn = new Channel(tag, Log.WARN);
        error = new Channel(tag, Log.ERROR);
    }

    public static final class Channel {
        private final String tag;
        private final int priority;

        Channel(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public final void log(String message) {
            Log.println(priority, tag, message);
        }

        public final void logValue(Object value, String message) {
            Log.println(priority, tag, message + ": " + value);
        }

        public final void logValues(Object first, Object second, String message) {
            Log.println(priority, tag, message + ": " + first + ", " + second);
        }
    }
}
