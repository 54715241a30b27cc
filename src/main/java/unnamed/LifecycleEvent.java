package unnamed;

/**
 * Lifecycle events: the activity's (sent by CMRTActivity to ActivityLifecycles) and the
 * screens' (a route becoming active or inactive, observed by the view models).
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_SCREEN_ACTIVE,
    ON_SCREEN_INACTIVE
}
