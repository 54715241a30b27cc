package unnamed;

import java.util.UUID;

/** STAND-IN: the Facebook SDK's ActivityLifecycleTracker: the current session's id (none: the SDK does not track here). */
public final class LifecycleTracker {
    private static volatile UUID currentSessionId;

    private LifecycleTracker() {
    }

    public static UUID getCurrentSessionId() {
        return currentSessionId;
    }
}
