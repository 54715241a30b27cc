package unnamed;

/** STAND-IN: Crashlytics' current-time provider. */
public interface TimeProvider {
    long getCurrentTimeMillis();
}
