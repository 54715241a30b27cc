package unnamed;

/**
 * STAND-IN for the Facebook SDK's "automatic app events" setting, which gates its crash, error and
 * ANR reporters (TypeDispatcher kind 28). The app never turns it on, so it is off.
 */
public final class ConfigChecker {
    private ConfigChecker() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
