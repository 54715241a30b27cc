package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * STAND-IN: two SDK loggers the code names alike. The measurement SDK's logger (DispatchTask):
 * channels by level, each writing a message and its values to the Android log under the logger's
 * tag. The Facebook SDK's app-events logger (ConfigKey): no app events are sent from this app,
 * so an event is only written to the Android log.
 */
public final class EventLogger {
    public final Channel verbose;
    public final Channel debug;
    public final Channel info;
    public final Channel warn;
    public final Channel error;

    public String activityName;
    public String applicationId;

    public EventLogger(String activityName, String applicationId) {
        this("AppEvents");
        this.activityName = activityName;
        this.applicationId = applicationId;
    }

    public EventLogger(String tag) {
        verbose = new Channel(tag, Log.VERBOSE);
        debug = new Channel(tag, Log.DEBUG);
        info = new Channel(tag, Log.INFO);
        warn = new Channel(tag, Log.WARN);
        error = new Channel(tag, Log.ERROR);
    }

    public final void logEvent(String eventName, Bundle parameters) {
        debug.logValue(parameters, "App event " + eventName);
    }

    public static void logTimedEvent(EventLogger logger, String eventName, double valueToSum, Bundle parameters,
                                     boolean implicit, java.util.UUID sessionId) {
        logger.debug.logValue(valueToSum, "App event " + eventName);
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
