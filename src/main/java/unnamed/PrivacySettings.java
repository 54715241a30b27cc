package unnamed;

/**
 * The user's consent to crash reports and analytics, from the settings (both on by default).
 */
public final class PrivacySettings {
    public final Settings2 settings;

    public PrivacySettings(Settings2 settings) {
        this.settings = settings;
    }

    public final boolean allowsCrashReports() {
        return settings.getCrashReports();
    }

    public final boolean allowsAnalytics() {
        return settings.getAnalytics();
    }
}
