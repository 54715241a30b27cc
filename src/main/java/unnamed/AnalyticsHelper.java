package unnamed;

/**
 * R8-merged class; this part's member: isEnabled, whether the user allows analytics (the privacy
 * settings' consent), one of AppMenu's item conditions.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static boolean isEnabled() {
        return AppContainer.getShared().getPrivacySettings().allowsAnalytics();
    }
}
