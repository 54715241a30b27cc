package unnamed;

import android.os.Bundle;
import android.util.Log;

/** STAND-IN: the Facebook SDK's task that logs an app event (kind 7: a codeless event). No app events are sent from this app: it is written to the Android log. */
public final class EventLogTask implements Runnable {
    public final String eventName;
    public final Bundle parameters;
    public final byte kind;

    public EventLogTask(String eventName, Bundle parameters, byte kind) {
        this.eventName = eventName;
        this.parameters = parameters;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.d("AppEvents", "App event " + eventName + " " + parameters);
    }
}
