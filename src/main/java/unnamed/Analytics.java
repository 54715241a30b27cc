package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics: what the user plays and which options are in use, each logged as an
 * event named after the thing, with one parameter (e.g. "theme" with using = "dark"), and only
 * when the user allows analytics.
 */
public final class Analytics {
    public static final Analytics tracker = new Analytics();

    private Analytics() {
    }

    public static void logProperty(String name, String parameter, String value) {
        if (AppContainer.getShared().getPrivacySettings().allowsAnalytics()) {
            Bundle params = new Bundle();
            params.putString(parameter, value);
            ((FirebaseAnalytics) AnalyticsHolder.analytics.getValue()).logEvent(name, params);
        }
    }
}
